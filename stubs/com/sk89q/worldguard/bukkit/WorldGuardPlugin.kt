// Stand-in for WorldGuard: no one builds on the blocks it guards.
package com.sk89q.worldguard.bukkit

import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin

class WorldGuardPlugin : JavaPlugin() {
	val guarded = HashSet<Block>()

	/**
	 * The player is ignored here, unlike WorldGuard.
	 */
	fun canBuild(player: Player, location: Location) = location.block !in guarded
}
