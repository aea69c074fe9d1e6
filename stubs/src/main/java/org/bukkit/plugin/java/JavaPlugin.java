// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/** How the server hands the plug-in its server and data folder, before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	/** The data folder's config.yml, read on first use and kept until reloadConfig. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile());
	}

	/** Copies the config.yml bundled with the plug-in into the data folder when no file is there. */
	public void saveDefaultConfig() {
		if (configFile().exists()) {
			return;
		}
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (bundled == null) {
				throw new IllegalArgumentException("The plug-in holds no config.yml");
			}
			dataFolder.mkdirs();
			Files.copy(bundled, configFile().toPath());
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + configFile(), e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
