// Stand-in for Bukkit's ProjectileHitEvent.
package org.bukkit.event.entity

import org.bukkit.entity.Entity

class ProjectileHitEvent(val entity: Entity, val hitEntity: Entity?)
