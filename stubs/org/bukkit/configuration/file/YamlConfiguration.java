// Stand-in for Bukkit's YamlConfiguration, handed on to org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration {
	public static FileConfiguration loadConfiguration(File file) {
		return new FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
	}
}
