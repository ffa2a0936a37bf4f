// Stand-in for Bukkit's ProjectileSource.
package org.bukkit.projectiles

interface ProjectileSource
