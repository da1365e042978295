//Stand-in for Bukkit's Entity
package org.bukkit.entity;

public class Entity {
	private final EntityType type;
	private final Player passenger;

	public Entity(EntityType type, Player passenger) {
		this.type = type;
		this.passenger = passenger;
		passenger.vehicle = this;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		// Unseats only; Bukkit removes the entity.
		passenger.vehicle = null;
	}
}
