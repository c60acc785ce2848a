// Stand-in for a Bukkit server: the host that loads this plugin, with one world.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = () -> "world";
	final PluginManager pluginManager = new PluginManager();
	YamlConfiguration description;
	JavaPlugin plugin;
	public ConsoleCommandSender getConsoleSender() { return System.out::println; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public void load(File pluginsFolder) throws Exception {
		description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		// Nothing calls onLoad first, though Bukkit does so before it enables a plugin.
		plugin.onEnable();
	}
	/**
	 * Takes the name and arguments apart and returns nothing; Bukkit's dispatchCommand parses one
	 * command line and returns a boolean.
	 */
	public void dispatchCommand(CommandSender sender, String name, String... args) {
		if (description.getConfigurationSection("commands." + name) == null) {
			sender.sendMessage("Unknown command.");
		} else if (!plugin.onCommand(sender, new Command(name), name, args)) {
			sender.sendMessage("/" + name);
		}
	}
	/** The example: in plugins/, one player sets the hub and another goes there. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		Player admin = new Player("admin", new Location(server.world, 12.5, 70, -8.5, 90, 0));
		admin.permissions.add("essentialshubp.sethub");
		server.dispatchCommand(admin, "sethub");
		Player guest = new Player("guest", null);
		server.dispatchCommand(guest, "hub");
		Location at = guest.getLocation();
		System.out.println("guest is now at " + at.getX() + " " + at.getY() + " " + at.getZ());
	}
}
