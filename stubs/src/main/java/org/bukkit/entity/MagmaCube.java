// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.entity;

public interface MagmaCube extends Slime {
}
