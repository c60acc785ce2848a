/*
 * Turns the server into a hub lobby. On enable it loads the hub location from a separate
 * spawnloc.yml, prints a console banner, starts metrics, writes the default config and registers
 * this class as the listener for its own handlers. Each handler reads its boolean setting from the
 * main config when the event fires rather than caching it. /sethub writes the player's position
 * under the spawn.* keys and saves it to disk, and /hub and the join handler read those same keys
 * back to teleport. Players with essentialshubp.bypass are exempt from the inventory, drop,
 * pickup, break and place restrictions.
 */
package me.GarleDex.EssentialsHubPlus;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Both fields are assigned in onEnable, which must run before any handler or command, since
	 * saving and the spawn lookups dereference them.
	 */
	File spawnFile;
	FileConfiguration spawnConfig;
public void onEnable() {
	// A missing spawnloc.yml loads as an empty configuration, so on first run there is no "spawn"
	// section and the hub lookups report "Hub not set!" until /sethub is used.
	spawnFile = new File(getDataFolder(), "spawnloc.yml");
	spawnConfig = YamlConfiguration.loadConfiguration(spawnFile);
	ConsoleCommandSender console = getServer().getConsoleSender();
	console.sendMessage("");
	console.sendMessage(ChatColor.BLUE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	console.sendMessage("");
	console.sendMessage(ChatColor.AQUA + "          EssentialsHub+");
	console.sendMessage(ChatColor.AQUA + "           Version 0.1");
	console.sendMessage(ChatColor.RED + " YouTube: https://videos.example/channel");
	console.sendMessage("");
	console.sendMessage(ChatColor.BLUE + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
	console.sendMessage("");
	//Metrics...
    try {
        new Metrics(this).start();
    } catch (IOException e) {
        console.sendMessage(ChatColor.GOLD + "[EssentialsHub+] " + ChatColor.RED + "Failed to send data to MCStats.");
    }
    // Listener registration comes last, so no handler can read the config before the default file
    // is in place.
    saveDefaultConfig();
	getServer().getPluginManager().registerEvents(this, this);
}
public void onDisable() {
	
}
/**
 * Failures are printed and swallowed, so after a failed write the hub stays set in memory for this
 * run but is lost on restart.
 */
public void saveSpawnConfig() {
	  try {
		spawnConfig.save(spawnFile);
	  } catch (Exception e) {
		e.printStackTrace();
	  }
}
@EventHandler
public void onJoin(PlayerJoinEvent e) {
	Player p = e.getPlayer();
	if(getConfig().getBoolean("adventure-mode-onjoin")) {
		p.setGameMode(GameMode.ADVENTURE);
	}
	if(getConfig().getBoolean("clear-inventory-onjoin")) {
		p.getInventory().clear();
	}
	if(getConfig().getBoolean("disable-join-msg")) {
		e.setJoinMessage(null);
	}
	// The join steps above have already run by the time the missing-section check returns early,
	// so only the teleport is skipped.
	if(getConfig().getBoolean("force-spawn-onjoin")) { 
		if (spawnConfig.getConfigurationSection("spawn") == null) {
			p.sendMessage("§6[EssentialsHub+] §cHub not set!");
			return;
		}
	    // This uses the same key layout that /sethub writes. Yaw and pitch come back from YAML as
	    // doubles and are narrowed to float for Location.
	    World w = getServer().getWorld(spawnConfig.getString("spawn.world"));
	      double x = spawnConfig.getDouble("spawn.x");
	      double y = spawnConfig.getDouble("spawn.y");
	      double z = spawnConfig.getDouble("spawn.z");
	      float yaw = (float)spawnConfig.getDouble("spawn.yaw");
	      float pitch = (float)spawnConfig.getDouble("spawn.pitch");
	      p.teleport(new Location(w, x, y, z, yaw, pitch));
	}

}
@EventHandler
public void onQuit(PlayerQuitEvent e) {
	if(getConfig().getBoolean("disable-quit-msg")) {
		e.setQuitMessage(null);
	}
}
@EventHandler
public void onClickSlot(InventoryClickEvent e) {
	Player p = (Player) e.getWhoClicked();
	// Without bypass, the event is cancelled only when the setting is on. With bypass, the else
	// branch sets the event to not cancelled, clearing any cancellation placed on it before this
	// handler ran. The drop, pickup, break and place handlers follow the same pattern.
	if(!p.hasPermission("essentialshubp.bypass")) {
		if (getConfig().getBoolean("disable-inv-movement")) {
			e.setCancelled(true);
		}
	} else if (p.hasPermission("essentialshubp.bypass")){
		e.setCancelled(false);
	}
}
@EventHandler
public void onMobSpawn(CreatureSpawnEvent e) {
	if (getConfig().getBoolean("disable-spawn-mob")) {
		e.setCancelled(true);
	}
}
@EventHandler
public void onDrop(PlayerDropItemEvent e) {
	Player p = e.getPlayer();
	if(!p.hasPermission("essentialshubp.bypass")) {
		if (getConfig().getBoolean("disable-item-drop")) {
			e.setCancelled(true);
		}
	} else if (p.hasPermission("essentialshubp.bypass")){
		e.setCancelled(false);
	}
}
@EventHandler
public void onPick(PlayerPickupItemEvent e) {
	Player p = e.getPlayer();
	if(!p.hasPermission("essentialshubp.bypass")) {
		if (getConfig().getBoolean("disable-item-pickup")) {
				e.setCancelled(true);
			}
	} else if (p.hasPermission("essentialshubp.bypass")){
		e.setCancelled(false);
	}
}
@EventHandler
public void onBreak(BlockBreakEvent e) {
	Player p = e.getPlayer();
	if(!p.hasPermission("essentialshubp.bypass")) {
		if (getConfig().getBoolean("disable-break-block")) {
			e.setCancelled(true);
		}
	} else if (p.hasPermission("essentialshubp.bypass")){
		e.setCancelled(false);
	}
}
@EventHandler
public void onPlace(BlockPlaceEvent e) {
	Player p = e.getPlayer();
	if(!p.hasPermission("essentialshubp.bypass")) {
		if (getConfig().getBoolean("disable-place-block")) {
			e.setCancelled(true);
		}
	} else if (p.hasPermission("essentialshubp.bypass")){
		e.setCancelled(false);
	}
}
@EventHandler
public void onHit(EntityDamageByEntityEvent e) {
	// Only the victim is checked, so damage from any entity to a player is cancelled, while
	// players can still damage mobs.
	if(e.getEntity() instanceof Player) {
		if (getConfig().getBoolean("pvp-disabled")) {
			e.setCancelled(true);
		}
	}
}
/**
 * Console senders are turned away before the command name is checked, so all three commands are
 * player-only. Returning false for an unmatched name makes Bukkit show that command's usage text.
 */
public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
	if (!(sender instanceof Player)) {
		sender.sendMessage("§4ERROR: §cOnly players can use this command.");
		return true;
	}
	Player p = (Player) sender;
	if (cmd.getName().equalsIgnoreCase("essentialshub")) {
		sendMsg(" ", p);
		sendMsg(ChatColor.STRIKETHROUGH + "-----------------------------------------", p);
		p.sendMessage(ChatColor.GOLD + "[EssentialsHub+]");
		p.sendMessage(ChatColor.GREEN + "Version: 0.1 | By: SampleDev");
		p.sendMessage(ChatColor.BLUE + "Subscribe on YouTube : " + ChatColor.WHITE + "https://videos.example/channel");
		sendMsg(" ", p);
		sendMsg(ChatColor.AQUA + "Commands for this plugin:", p);
		sendMsg(ChatColor.GOLD + "/sethub - Set the spawn of the hub server.", p);
		sendMsg(ChatColor.GOLD + "/hub - Takes you to the spawn location you set.", p);
		sendMsg(ChatColor.STRIKETHROUGH + "-----------------------------------------", p);
		return true;
	}
	if (cmd.getName().equalsIgnoreCase("sethub")) {
		// Operators pass even without the sethub permission.
		if(p.isOp() || p.hasPermission("essentialshubp.sethub")) {
			// Writing these keys creates the "spawn" section, which is what /hub and the join
			// handler test to decide whether a hub exists. For example, standing at x 10.5 with
			// yaw 90 stores spawn.x: 10.5 and spawn.yaw: 90.0.
			spawnConfig.set("spawn.world", p.getLocation().getWorld().getName());
			spawnConfig.set("spawn.x", p.getLocation().getX());
			spawnConfig.set("spawn.y", p.getLocation().getY());
			spawnConfig.set("spawn.z", p.getLocation().getZ());
			spawnConfig.set("spawn.yaw", p.getLocation().getYaw());
			spawnConfig.set("spawn.pitch", p.getLocation().getPitch());
			saveSpawnConfig();
			p.sendMessage("§6[EssentialsHub+] §aHub set!");
			return true;
		}
		p.sendMessage("§4ERROR: §cNo permissions :c");
		return true;
	}
	if (cmd.getName().equalsIgnoreCase("hub")) {
		// Once "spawn" exists, the individual keys are read without further checks.
		if (spawnConfig.getConfigurationSection("spawn") == null) {
			p.sendMessage("§6[EssentialsHub+] §cHub not set!");
			return true;
		}
	    World w = getServer().getWorld(spawnConfig.getString("spawn.world"));
	      double x = spawnConfig.getDouble("spawn.x");
	      double y = spawnConfig.getDouble("spawn.y");
	      double z = spawnConfig.getDouble("spawn.z");
	      float yaw = (float)spawnConfig.getDouble("spawn.yaw");
	      float pitch = (float)spawnConfig.getDouble("spawn.pitch");
	      p.teleport(new Location(w, x, y, z, yaw, pitch));
		return true;
	}
	return false;
}
public static void sendMsg(String msg, Player p){
p.sendMessage(msg);
}
}
