/*
 * Loads the plugin into the stubbed Server, with a temporary folder as its plugins directory, and
 * checks what players see. One test runs commands, then loads a second Server on the same folder,
 * so the hub must come back from the saved config. The other test fires events against the default
 * config. JUnit builds a new instance per test, so each test starts with a fresh folder, server
 * and players.
 */
package me.GarleDex.EssentialsHubPlus;

import static org.junit.Assert.*;

import java.util.List;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	Player admin = new Player("admin", new Location(server.getWorld("world"), 1, 2, 3, 4, 5)), guest = new Player("guest", null);

	PluginManager load(Server server) throws Exception {
		server.load(folder.getRoot());
		return server.getPluginManager();
	}

	@Test public void commandsSetTheHubThatARestartKeeps() throws Exception {
		load(server);
		for (String command : List.of("essentialshub", "hub", "sethub")) server.dispatchCommand(guest, command);
		server.dispatchCommand(server.getConsoleSender(), "hub");
		// Dropping the first 10 messages leaves the replies to hub and sethub, so this holds only
		// if essentialshub sent the guest exactly 10 lines; the console's reply goes to standard
		// output, not to the guest.
		assertEquals("[§6[EssentialsHub+] §cHub not set!, §4ERROR: §cNo permissions :c]", guest.messages.subList(10, guest.messages.size()).toString());
		admin.permissions.add("essentialshubp.sethub");
		server.dispatchCommand(admin, "sethub");
		assertEquals("[§6[EssentialsHub+] §aHub set!]", admin.messages.toString());
		Server restarted = new Server();
		// The restarted server makes a new plugin instance on the same folder, so the hub can only
		// come from the config saved by sethub.
		load(restarted);
		restarted.dispatchCommand(guest, "hub");
		Location l = guest.getLocation();
		assertEquals("world 1.0 2.0 3.0 4.0 5.0", l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch());
	}

	@Test public void eventsFollowTheDefaultConfig() throws Exception {
		PluginManager events = load(server);
		guest.inventory.add("sword");
		assertNull(events.callEvent(new PlayerJoinEvent(guest, "joined")).joinMessage);
		assertEquals("ADVENTURE [] [§6[EssentialsHub+] §cHub not set!]", guest.gameMode + " " + guest.inventory + " " + guest.messages);
		assertNull(events.callEvent(new PlayerQuitEvent(guest, "left")).quitMessage);
		admin.permissions.add("essentialshubp.bypass");
		for (Player p : List.of(guest, admin)) {
			for (Event e : List.of(new InventoryClickEvent(p), new PlayerDropItemEvent(p), new PlayerPickupItemEvent(p), new BlockBreakEvent(p), new BlockPlaceEvent(p))) {
				// Only the guest is blocked: the admin's bypass permission lets each of the five
				// actions through.
				assertEquals(p == guest, events.callEvent(e).isCancelled());
			}
		}
		assertTrue(events.callEvent(new CreatureSpawnEvent()).isCancelled());
		assertTrue(events.callEvent(new EntityDamageByEntityEvent(guest)).isCancelled());
		// Damage is cancelled when a player is hurt, but not for a plain entity.
		assertFalse(events.callEvent(new EntityDamageByEntityEvent(new Entity())).isCancelled());
	}
}
