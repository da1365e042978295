/*
 * Stores per-player check counts in checks.yml in the plugin's data folder, keyed by the player's
 * UUID string. The file and config are held in static fields, so setup must run before any other
 * method. Every method that changes a count writes the whole file straight away.
 */
package me.ixrozo.noboatfly.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Checks {
	private static File cFile;
	private static FileConfiguration cConf;

	public static void setup() {
		cFile = new File(Bukkit.getServer().getPluginManager().getPlugin("NoBoatFly").getDataFolder(), "checks.yml");
		if(!cFile.exists()) {
			try {
				cFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A file that was just created loads as an empty configuration.
		cConf = YamlConfiguration.loadConfiguration(cFile);
	}

	public static FileConfiguration get() {
		return cConf;
	}

	public static void save() {
		try {
			cConf.save(cFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void reload() {
		cConf = YamlConfiguration.loadConfiguration(cFile);
	}

	public static boolean isPlayerCreated(Player p) {
		if(get().contains(p.getUniqueId().toString())) {
			return true;
		}
		return false;
	}

	public static void createPlayer(Player p) {
		get().set(p.getUniqueId().toString(), 1);
		save();
	}

	public static void addCheck(Player p) {
		get().set(p.getUniqueId().toString(), get().getInt(p.getUniqueId().toString()) + 1);
		save();
	}

	public static int getChecks(Player p) {
		return get().getInt(p.getUniqueId().toString());
	}

	/**
	 * Setting the key to null removes it, so isPlayerCreated turns false and counting starts over.
	 */
	public static void bannedRemoval(Player p) {
		get().set(p.getUniqueId().toString(), null);
		save();
	}
}
