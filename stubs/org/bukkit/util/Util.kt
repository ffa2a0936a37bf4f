// Stand-in for Bukkit's Vector and BlockIterator.
package org.bukkit.util

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block

class Vector(val x: Double, val y: Double, val z: Double) {
	fun normalize() = Math.sqrt(x * x + y * y + z * z).let { Vector(x / it, y / it, z / it) }
}

/**
 * This samples points a hundredth apart, unlike Bukkit's exact block-by-block walk.
 */
class BlockIterator(world: World, start: Vector, direction: Vector, yOffset: Double, maxDistance: Int) :
	Iterator<Block> by (0..maxDistance * 100).map({ Location(world, start.x + direction.x * it / 100,
		start.y + yOffset + direction.y * it / 100, start.z + direction.z * it / 100).block }).distinct().iterator()
