package me.ixrozo.noboatfly;

import java.util.Set;

import me.ixrozo.noboatfly.commands.NBFCommand;
import me.ixrozo.noboatfly.data.Checks;
import me.ixrozo.noboatfly.events.PlayerMoveListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class NoBoatFly extends JavaPlugin{

	@Override
	public void onEnable(){
		//Save & Load Config
		loadConfig();

		//Save & Load Checks
		loadChecksYml();

		//Commands
		getCommand("nbf").setExecutor(new NBFCommand());
		//Events
		Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), this);

		//Checks Removal
		if(getConfig().getBoolean("values.clearChecks") && getConfig().getInt("values.clearChecksIntervalDays") > 0) {
			// Both delay and period are in ticks at 20 per second, so an interval of 1 day gives
			// 20*86400 = 1,728,000 ticks. An interval of 0 days clears nothing.
			Bukkit.getScheduler().runTaskTimer(this, new Runnable(){

				public void run() {
					// Clears checks.yml after x days
					Set<String> keys = Checks.get().getKeys(false);
					for(String key : keys) {
						Checks.get().set(key, null);
					}
					if(!keys.isEmpty()) {
						Checks.save();
						// Sent once per clearing; with no keys nothing is sent.
						if(getConfig().getBoolean("messages.broadcast.enabled")) {
							Bukkit.broadcastMessage(colorPath("messages.broadcast.checksCleared"));
						}
					}
				}
			}, 20L*86400*getConfig().getInt("values.clearChecksIntervalDays"), 20L*86400*getConfig().getInt("values.clearChecksIntervalDays"));
		}

		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "NoBoatFly enabled!");
	}

	@Override
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "NoBoatFly disabled!");
	}

	public String colorPath(String path) {
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(path));
	}

	public String colorText(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public void loadConfig() {
		// Default keys are merged before saving, so a config.yml that lacks some values gets them
		// written back.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void loadChecksYml() {
		// setup() must run before get(), which returns null until then.
		Checks.setup();
		Checks.get().options().copyDefaults(true);
		Checks.save();
	}
}
