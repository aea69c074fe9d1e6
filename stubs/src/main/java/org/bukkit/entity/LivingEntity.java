// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.entity;

import org.bukkit.World;

public interface LivingEntity {
	World getWorld();

	/** The player who killed this entity, or null. */
	Player getKiller();
}
