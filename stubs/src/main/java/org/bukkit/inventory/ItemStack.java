// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.inventory;

public class ItemStack {
	private final int type;

	/** A stack of one item of the given id. */
	public ItemStack(int type) {
		this.type = type;
	}

	public int getTypeId() {
		return type;
	}
}
