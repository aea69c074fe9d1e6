// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
