/*
 * Punishes players who rise while riding a boat above an air block. A first offense stores a count
 * of 1, removes the boat and kicks the player. Later offenses add one check and kick while the
 * count is below values.banAfterCheck. Once the count reaches that value, the entry is deleted and
 * the player is banned. Players with nbf.bypass are never checked.
 */
package me.ixrozo.noboatfly.events;

import me.ixrozo.noboatfly.NoBoatFly;
import me.ixrozo.noboatfly.data.Checks;
import me.ixrozo.noboatfly.punishments.BanManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	public BanManager banManager = new BanManager();
	public NoBoatFly plugin = NoBoatFly.getPlugin(NoBoatFly.class);

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		Location to = e.getTo();

		//Bypass Permission
		if(p.hasPermission("nbf.bypass")) {
			return;
		}

		// Only the block directly under the destination is tested.
		if(to.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR) {
			Entity v = p.getVehicle();
			Location from = e.getFrom();

			if (v != null) {
				if (v.getType() == EntityType.BOAT) {
					// Falling or level moves over air are ignored, so only a move with rising Y
					// counts.
					if(from.getY() >= to.getY()) {
						return;
					}
					if (!Checks.isPlayerCreated(p)) {
						//Adding checks to "checks.yml" and kicking player
						Checks.createPlayer(p);
						p.getVehicle().remove();
						p.teleport(p.getLocation());
						banManager.warnKick(p);
					}else {
						//Ban or temp ban player
						//also adding checks to "checks.yml"
						if (Checks.getChecks(p) < plugin.getConfig().getInt("values.banAfterCheck")) {
							Checks.addCheck(p);
							p.getVehicle().remove();
							p.teleport(p.getLocation());
							banManager.warnKick(p);
						}else {
							// The entry is cleared before banning, so the player starts from no
							// checks after the ban ends.
							Checks.bannedRemoval(p);
							banManager.ban(p, plugin.getConfig().getBoolean("values.ban.permanently"), plugin.getConfig().getInt("values.ban.seconds"));
						}
					}
				}
			}
		}
	}
}
