/*
 * Handles the /nbf command, and only operators get past the permission check. With no arguments it
 * prints a help list. "reload" rereads the plugin config and checks.yml from disk. "info <player>"
 * shows the stored check count for a player. Every branch returns true, so the server never falls
 * back to its own usage message.
 */
package me.ixrozo.noboatfly.commands;

import me.ixrozo.noboatfly.NoBoatFly;
import me.ixrozo.noboatfly.data.Checks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NBFCommand implements CommandExecutor{
	/**
	 * The running plugin instance is looked up when this executor is built, which happens during
	 * onEnable.
	 */
	public NoBoatFly plugin = NoBoatFly.getPlugin(NoBoatFly.class);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 0) {
			if(sender.isOp()) {
				sender.sendMessage(plugin.colorText("&cNoBoatFly &7by plugindev"));
				sender.sendMessage(plugin.colorText("&c/nbf reload &8| &7Reloads config"));
				sender.sendMessage(plugin.colorText("&c/nbf info <player> &8| &7Gives info about player"));
			}else {
				sender.sendMessage(plugin.colorText("&cYou do not have permission!"));
			}
		}else {
			if(sender.isOp()) {
				switch (args[0]) {

				case "reload":
					//Reloads config
					plugin.reloadConfig();
					// This replaces the in-memory checks with what is on disk, so hand edits to
					// checks.yml take effect.
					Checks.reload();
					sender.sendMessage(plugin.colorText("&aReloaded!"));
					break;
				case "info":
					//Shows information about player in checks.yml
					if(args.length == 2) {
						// Bukkit.getPlayer only finds online players, so an offline player with
						// stored checks still reports "Player not found!".
						Player target = Bukkit.getPlayer(args[1]);
						// An online player with no entry in checks.yml gets the same message as an
						// unknown name.
						if(target == null || !Checks.isPlayerCreated(target)) {
							sender.sendMessage(ChatColor.RED + "Player not found!");
						}else {
							sender.sendMessage(plugin.colorText("&8&l&n_____________________________"));
							sender.sendMessage("");
							sender.sendMessage(plugin.colorText("             &c&lNBF INFO          "));
							sender.sendMessage(plugin.colorText("&7Player name: &c" + target.getName()));
							sender.sendMessage(plugin.colorText("&7Checked: &c" + Checks.getChecks(target)));
							sender.sendMessage(plugin.colorText("&8&l&n_____________________________"));
						}
					}else {
						// Any argument count other than two after "info" ends up here.
						sender.sendMessage(ChatColor.RED + "False arguments!");
					}
					break;
				default:
					sender.sendMessage(plugin.colorText("&cCommand not found!"));
					break;
				}
			}else {
				sender.sendMessage(plugin.colorText("&cYou do not have permission!"));
			}
		}
		return true;
	}

}
