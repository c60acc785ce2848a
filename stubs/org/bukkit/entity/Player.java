// Stand-in for a Bukkit player, keeping what it is given and sent.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public final List<String> inventory = new ArrayList<>(), messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	public GameMode gameMode;
	final String name;
	Location location;
	public Player(String name, Location location) { this.name = name; this.location = location; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public List<String> getInventory() { return inventory; }
	public boolean isOp() { return op; }
	/**
	 * Ops pass every check here; Bukkit also applies each permission's declared default.
	 */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}
