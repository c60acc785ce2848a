// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	final Entity entity;
	/**
	 * Only the damaged entity is kept; Bukkit's event also carries the damager, cause and damage.
	 */
	public EntityDamageByEntityEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
}
