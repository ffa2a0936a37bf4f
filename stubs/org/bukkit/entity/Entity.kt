// Stand-in for Bukkit's entities.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.command.CommandSender
import org.bukkit.projectiles.ProjectileSource
import org.bukkit.util.Vector

open class Entity(val location: Location, val velocity: Vector) {
	val world get() = location.world

	/**
	 * This only prints, whereas Bukkit removes the entity from its world.
	 */
	fun remove() = println("${javaClass.simpleName} removed")
}

class Arrow(location: Location, velocity: Vector, val shooter: ProjectileSource) : Entity(location, velocity)

class Player : CommandSender, ProjectileSource {
	val player get() = this

	override fun sendMessage(message: String) = println(message)
}
