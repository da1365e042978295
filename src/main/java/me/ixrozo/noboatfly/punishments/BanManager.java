/*
 * Kicks or bans a player and broadcasts it to the server, taking message text from the plugin
 * config through colorPath. Bans go on the name ban list, so they follow the player's name rather
 * than the UUID.
 */
package me.ixrozo.noboatfly.punishments;

import java.util.Date;

import me.ixrozo.noboatfly.NoBoatFly;
import me.ixrozo.noboatfly.data.Checks;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanManager {
	public NoBoatFly plugin = NoBoatFly.getPlugin(NoBoatFly.class);

	@SuppressWarnings("deprecation")
	public void ban(Player p, boolean isPermanent, int seconds) {
		if (isPermanent) {
			// A null expiry makes this ban permanent.
			Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), ChatColor.RED + "Permanent BoatFly Ban", null, null);
			p.kickPlayer(plugin.colorPath("messages.BanPerm"));
			Bukkit.broadcastMessage(plugin.colorPath("messages.broadcast.bannedPerm").replace("{player}", p.getName()));
		}else {
			// Multiplying by a long avoids int overflow. For example, 3600 seconds becomes
			// 3,600,000 ms, an expiry one hour from now.
			Date expires = new Date(System.currentTimeMillis() + 1000L * seconds);
			Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(),"Temporary BoatFly Ban", expires, null);
			p.kickPlayer(plugin.colorPath("messages.BanTemp"));
			Bukkit.broadcastMessage(plugin.colorPath("messages.broadcast.bannedTemp").replace("{player}", p.getName()));
		}
	}
	
	@SuppressWarnings("deprecation")
	public void warnKick(Player p) {
		// {count} shows the stored count. The listener updates the count before calling this, so a
		// first kick shows 1.
		p.kickPlayer(plugin.colorPath("messages.WarningKick").replace("{count}", String.valueOf(Checks.getChecks(p))));
		Bukkit.broadcastMessage(plugin.colorPath("messages.broadcast.kicked").replace("{player}", p.getName()));
	}
}
