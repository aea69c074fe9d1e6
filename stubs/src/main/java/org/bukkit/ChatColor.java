// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GREEN('a'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
