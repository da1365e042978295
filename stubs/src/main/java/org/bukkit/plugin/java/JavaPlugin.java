//Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResourceAsStream("config.yml"));
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for(JavaPlugin plugin : Bukkit.getServer().plugins.values()) {
			if(type.isInstance(plugin)) {
				return type.cast(plugin);
			}
		}
		// Gives null, where Bukkit throws when the class's plugin is not loaded.
		return null;
	}
}
