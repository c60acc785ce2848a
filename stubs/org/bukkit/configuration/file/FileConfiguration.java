// Stand-in for Bukkit's FileConfiguration, handed on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Forwards calls to a wrapped YamlConfiguration; Bukkit's own class is abstract.
 */
public class FileConfiguration {
	final YamlConfiguration yaml;
	FileConfiguration(YamlConfiguration yaml) { this.yaml = yaml; }
	public ConfigurationSection getConfigurationSection(String path) { return yaml.getConfigurationSection(path); }
	public String getString(String path) { return yaml.getString(path); }
	public double getDouble(String path) { return yaml.getDouble(path); }
	public boolean getBoolean(String path) { return yaml.getBoolean(path); }
	public void set(String path, Object value) { yaml.set(path, value); }
	public void save(File file) throws IOException { yaml.save(file); }
}
