// Stand-in for Bukkit's org.bukkit and the server, whose console is the start.
package org.bukkit

import com.sk89q.worldguard.bukkit.WorldGuardPlugin
import org.bukkit.block.Block
import org.bukkit.command.Command
import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.entity.ProjectileHitEvent
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.util.Vector

object ChatColor {
	const val RED = "§c"

	/**
	 * This stub replaces every occurrence of the character, unlike Bukkit, which replaces it only
	 * before a valid color code.
	 */
	@JvmStatic
	fun translateAlternateColorCodes(char: Char, text: String) = text.replace(char, '§')
}

enum class Effect { TILE_BREAK }

enum class Sound { GLASS }

enum class Material(val id: Int) { AIR(0), STONE(1), GLASS(20), THIN_GLASS(102) }

class Location(val world: World, val x: Double, val y: Double, val z: Double) {
	val block get() = Location(world, Math.floor(x), Math.floor(y), Math.floor(z)).let { world.blocks.getOrPut("$it") { Block(it) } }

	fun toVector() = Vector(x, y, z)

	override fun toString() = "$x $y $z"
}

class World {
	val blocks = HashMap<String, Block>()

	fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float) =
		println("sound $sound at $location, volume $volume")

	fun spigot() = this

	/**
	 * This stub prints and ignores speed, whereas Spigot spawns particles for players within the
	 * radius.
	 */
	fun playEffect(location: Location, effect: Effect, id: Int, data: Int, offsetX: Float, offsetY: Float,
			offsetZ: Float, speed: Float, particleCount: Int, radius: Int) =
		println("$particleCount $effect of $id:$data at $location, spread $offsetX $offsetY $offsetZ, radius $radius")
}

class Server {
	val pluginManager get() = this
	val plugins = HashMap<String, JavaPlugin>()
	val listeners = ArrayList<Listener>()

	fun getPlugin(name: String) = plugins[name]

	fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

	companion object {
		@JvmStatic
		fun main(args: Array<String>) {
			val yml = java.util.Properties().apply { load(Server::class.java.getResourceAsStream("/plugin.yml")) }
			val plugin = Class.forName(yml.getProperty("main")).getConstructor().newInstance() as JavaPlugin
			val server = Server()
			plugin.server = server
			plugin.name = yml.getProperty("name")
			plugin.onEnable()
			val world = World()
			val player = Player()
			System.`in`.bufferedReader().forEachLine { line ->
				val words = line.split(" ")
				val n = words.map { it.toDoubleOrNull() ?: 0.0 }
				val at by lazy { Location(world, n[1], n[2], n[3]) }
				when (words[0]) {
					"set" -> at.block.type = Material.valueOf(words[4])
					"protect" -> (server.plugins.getOrPut("WorldGuard", ::WorldGuardPlugin) as WorldGuardPlugin).guarded += at.block
					"shoot", "hit" -> for (listener in server.listeners) for (method in listener.javaClass.methods)
						if (method.isAnnotationPresent(EventHandler::class.java))
							method.invoke(listener, ProjectileHitEvent(Arrow(at, Vector(n[4], n[5], n[6]), player),
								Entity(at, at.toVector()).takeIf { words[0] == "hit" }))
					else -> plugin.onCommand(player, Command(), words[0], words.drop(1).toTypedArray())
				}
			}
		}
	}
}
