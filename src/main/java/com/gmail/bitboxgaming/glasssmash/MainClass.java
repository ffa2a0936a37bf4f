/*
 * Breaks glass blocks hit by arrows that players shoot, with particles, sound and a WorldGuard
 * build check each switched by config keys. onEnable registers the class as its own listener and
 * writes the default config, onProjectileHit handles each arrow landing, and onCommand reloads the
 * config. Config values are read on every hit, so a reload applies to the next arrow.
 */
package com.gmail.bitboxgaming.glasssmash;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.BlockIterator;

public class MainClass extends JavaPlugin implements Listener {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);

		// copyDefaults fills keys missing from the server's config with the bundled defaults, and
		// saveDefaultConfig writes the bundled file only if none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Both paths return true, so Bukkit never shows a usage message for any label.
		if (commandLabel.equalsIgnoreCase("gsreload")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&8[&7Glass Smash&8] &7as been &asuccessfully &2reloaded!"));
			reloadConfig();
			return true;
		}
		return true;
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		Entity entity = event.getEntity();
		// A null hit entity means the arrow landed in a block rather than in a mob or player.
		if (entity instanceof Arrow && event.getHitEntity() == null) {
			Location loc;
			// Walk along the arrow's flight path to find the first non-air block it struck
			BlockIterator ib = new BlockIterator(entity.getWorld(), entity.getLocation().toVector(),
					entity.getVelocity().normalize(), 0.0D, 4);
			Block hitBlock = null;
			// If every block within the 4-block range is air, hitBlock ends as the last air block
			// visited and fails the glass test below.
			while (ib.hasNext()) {
				hitBlock = ib.next();
				if (hitBlock.getType() != Material.AIR) {
					break;
				}
			}
			// Matching on the name accepts any material whose enum name contains GLASS, such as
			// GLASS or STAINED_GLASS.
			if (hitBlock.getType().toString().contains("GLASS")) {
				// Taken before the arrow is removed, so the sound plays where it landed.
				loc = entity.getLocation();

				ProjectileSource shooter = ((Arrow) entity).getShooter();
				if (shooter instanceof Player) {

					Player player = ((Player) shooter).getPlayer();
					if (!getConfig().getBoolean("Use-Worldguard")) {
						if (getConfig().getBoolean("Particle-Effects")) {
							// The particles use the block's id and data, so these must be read
							// before the block is set to air.
							ParticleEffect.displayBlockCrack(hitBlock.getTypeId(), hitBlock.getData(), 1.0F, 1.0F,
									1.0F, 500, hitBlock.getLocation().getBlock().getLocation(), 16.0D);
							hitBlock.setType(Material.AIR);
							entity.remove();
							if (getConfig().getBoolean("Play-Sounds")) {
								entity.getWorld().playSound(loc, Sound.GLASS,
										getConfig().getInt("Volume-Of-Sound"), 1.0F);
							}
						} else {
							hitBlock.setType(Material.AIR);
							entity.remove();
							if (getConfig().getBoolean("Play-Sounds")) {
								entity.getWorld().playSound(loc, Sound.GLASS,
										getConfig().getInt("Volume-Of-Sound"), 1.0F);
							}
						}
					}
					if (getConfig().getBoolean("Use-Worldguard")) {
						WorldGuardPlugin wg = (WorldGuardPlugin) getServer().getPluginManager().getPlugin("WorldGuard");
						if (wg != null) {
							// If the shooter may not build here, the glass and the arrow stay and
							// only a message is sent.
							if (wg.canBuild(player, hitBlock.getLocation())) {
								if (getConfig().getBoolean("Particle-Effects")) {
									ParticleEffect.displayBlockCrack(hitBlock.getTypeId(), hitBlock.getData(), 0.0F,
											0.0F, 0.0F, 100, hitBlock.getLocation().getBlock().getLocation(), 16.0D);
									hitBlock.setType(Material.AIR);
									entity.remove();
									if (getConfig().getBoolean("Play-Sounds")) {
										entity.getWorld().playSound(loc, Sound.GLASS,
												getConfig().getInt("Volume-Of-Sound"), 1.0F);
									}
								} else {
									hitBlock.setType(Material.AIR);
									entity.remove();
									if (getConfig().getBoolean("Play-Sounds")) {
										entity.getWorld().playSound(loc, Sound.GLASS,
												getConfig().getInt("Volume-Of-Sound"), 1.0F);
									}
								}
							} else {
								player.sendMessage(ChatColor.RED + "You cannot break glasssmash here!");
							}
						}
						// Only the loaded config is changed, so later hits take the non-WorldGuard
						// path until a reload reads the file again.
						if (getServer().getPluginManager().getPlugin("WorldGuard") == null) {
							getLogger().severe("WorldGuard not found!");
							getLogger().severe("Are you sure you have it installed?");
							getConfig().set("Use-Worldguard", false);
							return;
						}
					}
				}
			} else {
				return;
			}
		}
	}
}
