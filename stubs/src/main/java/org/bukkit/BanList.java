//Stand-in for Bukkit's BanList
package org.bukkit;

import java.util.*;

public class BanList {
	public enum Type {
		NAME
	}

	private final Map<String, Date> bans = new HashMap<>();

	public void addBan(String target, String reason, Date expires, String source) {
		bans.put(target.toLowerCase(), expires);
		// Bukkit's addBan prints nothing; this stub echoes each ban.
		System.out.println("Banned " + target + " until " + (expires == null ? "forever" : expires) + ": " + reason);
	}

	public boolean isBanned(String target) {
		Date expires = bans.getOrDefault(target.toLowerCase(), new Date(0));
		return expires == null || expires.after(new Date());
	}
}
