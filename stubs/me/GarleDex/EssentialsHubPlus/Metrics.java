// Stand-in for the MCStats statistics client, whose server can't be reached here: it sends nothing.
package me.GarleDex.EssentialsHubPlus;

import java.io.IOException;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {}
	public void start() {}
}
