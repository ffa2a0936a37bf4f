// Stand-in for Bukkit's Block.
package org.bukkit.block

import org.bukkit.Location
import org.bukkit.Material

class Block(val location: Location) {
	var type = Material.AIR
		set(value) {
			println("block $location: $field -> $value")
			field = value
		}
	val typeId get() = type.id
	/**
	 * This is always 0 in this stub, unlike Bukkit's stored block data.
	 */
	val data: Byte = 0
}
