/*
 * Plays block-crack particles through the world's Spigot effect call, passing a particle speed of
 * 0 and cutting the range down to an int radius.
 */
package com.gmail.bitboxgaming.glasssmash;

import org.bukkit.Effect;
import org.bukkit.Location;

/** Block-crack particles for nearby players. */
public class ParticleEffect {

	public static void displayBlockCrack(int id, byte data, float offsetX, float offsetY, float offsetZ, int amount,
			Location center, double range) {
		center.getWorld().spigot().playEffect(center, Effect.TILE_BREAK, id, data, offsetX, offsetY, offsetZ, 0, amount,
				(int) range);
	}
}
