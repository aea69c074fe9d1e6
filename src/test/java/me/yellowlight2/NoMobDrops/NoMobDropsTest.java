package me.yellowlight2.NoMobDrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Enables the plug-in on the stand-in server as the console does, sends deaths through the
 * PluginManager and commands through onCommand.
 */
class NoMobDropsTest {

	/**
	 * Each entity key holds a different number in every map, so an expected experience shows which
	 * entry was picked: a Creeper gets 7 on a natural death and 70 when a player kills it; the
	 * nether test depends on the key DiabledWorlds as spelled here.
	 */
	private static final String CONFIG = "Langue: EN\nDropItems: 'no'\nDiabledWorlds: [nether]\n"
			+ "expNaturally: {Creeper: 7, Player: 8, Other: 9, PigZombie: 2, CaveSpider: 3, MagmaCube: 4, MushroomCow: 6}\n"
			+ "expPlayer: {Creeper: 70, Player: 80, Other: 90, PigZombie: 12, CaveSpider: 13, MagmaCube: 14, MushroomCow: 16}\n"
			+ "itemsNaturally: {Creeper: ['264 100', '2 0'], Player: ['3 100'], Other: ['4 100']}\n"
			+ "itemsPlayer: {Creeper: ['289 100', '289 100']}\n";

	/**
	 * JUnit gives each test its own empty directory, so a test starts without config.yml unless it
	 * writes one.
	 */
	@TempDir
	File dataFolder;

	private NoMobDrops plugin;

	/**
	 * A player proxy that prints whatever it is sent as '[to Alex] ...' on System.out, which
	 * reload captures; it serves both as killer and as command sender.
	 */
	private final Player killer = Console.entity(Player.class, "Alex", () -> "world", null);

	/** Writes config.yml into the data folder when given, then enables the plug-in. */
	private void enable(String config) throws IOException {
		if (config != null) {
			write(config);
		}
		plugin = new NoMobDrops();
		// A new Server carries a new PluginManager, so after a second enable in one test only the
		// latest plug-in's listener is reached through plugin.getServer().
		plugin.init(new Server(), dataFolder);
		plugin.onEnable();
	}

	private void write(String config) throws IOException {
		Files.writeString(configFile(), config);
	}

	private Path configFile() {
		return new File(dataFolder, "config.yml").toPath();
	}

	/** One death with the vanilla drop 1 and 5 experience; gives back the drops' ids and the experience. */
	private String die(Class<? extends LivingEntity> type, String world, Player by) {
		// The list must be mutable because the plug-in clears and adds to the drops in place; id 1
		// with 5 experience is the vanilla outcome a disabled world must leave as it is.
		List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(1)));
		EntityDeathEvent event = new EntityDeathEvent(Console.entity(type, "mob", () -> world, by), drops, 5);
		plugin.getServer().getPluginManager().callEvent(event);
		List<Integer> ids = new ArrayList<>();
		for (ItemStack drop : event.getDrops()) {
			ids.add(drop.getTypeId());
		}
		// For example, a natural Creeper death under CONFIG gives '[264] 7': the vanilla 1 is
		// cleared, 264 is added and the experience is set from expNaturally.
		return ids + " " + event.getDroppedExp();
	}

	/** What the reload command prints for this sender, from the console or a player. */
	private String reload(CommandSender sender) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Both senders print on System.out, the console lambda directly and the player proxy with
		// its prefix, so redirecting it catches the reply from either sender.
		System.setOut(new PrintStream(printed, true));
		try {
			assertTrue(plugin.onCommand(sender, new Command("NoMobDrops"), "NoMobdrop", new String[] { "any" }));
		} finally {
			// Restored in finally so that a failing assertTrue does not leave later output
			// captured.
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	@Test
	void enableWritesTheBundledConfigOnlyWhenNoneIsThere() throws IOException {
		enable(null);
		try (InputStream bundled = NoMobDrops.class.getClassLoader().getResourceAsStream("config.yml")) {
			// No file was there, so saveDefaultConfig copied the bundled resource unchanged.
			assertEquals(new String(bundled.readAllBytes()), Files.readString(configFile()));
		}
		assertEquals("no", NoMobDrops.DropItems);
		assertEquals("[] 0", die(Creeper.class, "world", null));

		write(CONFIG);
		// The file written just before must survive this second enable, so the Creeper result now
		// comes from CONFIG.
		enable(null);
		assertEquals(CONFIG, Files.readString(configFile()));
		assertEquals("[264] 7", die(Creeper.class, "world", null));
	}

	@Test
	void reloadReadsTheEditedFileAndRepliesInTheConfiguredLanguage() throws IOException {
		enable(CONFIG);
		// Only the file changes here, so the new value 17 can reach the death only through the
		// reload command reading config.yml again.
		write(CONFIG.replace("Creeper: 7", "Creeper: 17"));
		assertEquals("\u00a7aSuccessful Reloaded", reload(System.out::println));
		assertEquals("[264] 17", die(Creeper.class, "world", null));

		write(CONFIG.replace("EN", "DE"));
		// A player sender gets the reply through sendMessage, hence the '[to Alex]' prefix; DE
		// switches the text to German.
		assertEquals("[to Alex] \u00a7aerfolgreich neugeladen", reload(killer));
		write(CONFIG.replace("EN", "FR"));
		// FR is not EN, and the test expects the same German reply for it as for DE.
		assertEquals("\u00a7aerfolgreich neugeladen", reload(System.out::println));
	}

	@Test
	void naturalDeathRollsEachEntryAndSetsTheExperience() throws IOException {
		enable(CONFIG);
		assertEquals("[264] 7", die(Creeper.class, "world", null));
		// Each of these is also a Zombie, Spider, Slime or Cow, and still takes its own entry
		assertEquals("[] 2", die(PigZombie.class, "world", null));
		assertEquals("[] 3", die(CaveSpider.class, "world", null));
		assertEquals("[] 4", die(MagmaCube.class, "world", null));
		assertEquals("[] 6", die(MushroomCow.class, "world", null));
	}

	@Test
	void playerKillReadsThePlayerLists() throws IOException {
		enable(CONFIG);
		// Both '289 100' entries drop, so two identical entries each add an item.
		assertEquals("[289, 289] 70", die(Creeper.class, "world", killer));
		assertEquals("[] 12", die(PigZombie.class, "world", killer));
		assertEquals("[] 13", die(CaveSpider.class, "world", killer));
		assertEquals("[] 14", die(MagmaCube.class, "world", killer));
		assertEquals("[] 16", die(MushroomCow.class, "world", killer));
	}

	@Test
	void playersAndUnlistedEntitiesTakeThePlayerAndOtherEntries() throws IOException {
		enable(CONFIG);
		assertEquals("[3] 8", die(Player.class, "world", null));
		// A plain LivingEntity matches no named key and takes the Other entries.
		assertEquals("[4] 9", die(LivingEntity.class, "world", null));
		// Player and Other have no itemsPlayer list, so a player kill leaves no items and changes
		// only the experience.
		assertEquals("[] 80", die(Player.class, "world", killer));
		assertEquals("[] 90", die(LivingEntity.class, "world", killer));
	}

	@Test
	void onlyNoInAnyCaseClearsTheVanillaDrops() throws IOException {
		enable(CONFIG.replace("'no'", "'NO'"));
		// 'NO' clears the vanilla drop just as 'no' does.
		assertEquals("[264] 7", die(Creeper.class, "world", null));
		enable(CONFIG.replace("'no'", "'yes'"));
		// With 'yes' the vanilla 1 stays and the rolled 264 comes after it.
		assertEquals("[1, 264] 7", die(Creeper.class, "world", null));
	}

	@Test
	void disabledWorldKeepsVanillaDropsAndExperience() throws IOException {
		enable(CONFIG);
		// nether is listed under DiabledWorlds, so neither drops nor experience change.
		assertEquals("[1] 5", die(Creeper.class, "nether", null));
	}
}
