// Stand-in for a Bukkit server's console: loads one plug-in jar as a server does, then reads
// commands and deaths from standard input. It is not a server: there are no worlds or ticks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Each entity is a dynamic proxy that answers getWorld, getKiller, sendMessage, hashCode and
 * equals, and returns the given name for every other method, unlike Bukkit's entities; main maps
 * plugin.yml commands and aliases to onCommand and turns 'kill' lines into EntityDeathEvents.
 */
public class Console {
	private static final CommandSender CONSOLE = System.out::println;

	/** An entity of the given org.bukkit.entity type; a player prints what it is sent. */
	public static <T extends LivingEntity> T entity(Class<T> type, String name, World world, Player killer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> switch (method.getName()) {
				case "getWorld" -> world;
				case "getKiller" -> killer;
				case "sendMessage" -> {
					System.out.println("[to " + name + "] " + args[0]);
					yield null;
				}
				case "hashCode" -> System.identityHashCode(proxy);
				case "equals" -> proxy == args[0];
				default -> name;
				}));
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin-1.0.jar <plug-in jar>");
			System.exit(2);
		}
		File jar = new File(args[0]).getAbsoluteFile();
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		// Each command name and alias, in lower case, to the command's name.
		Map<String, String> labels = new HashMap<>();
		Map<?, ?> commands = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		for (Map.Entry<?, ?> command : commands.entrySet()) {
			String name = command.getKey().toString();
			labels.put(name.toLowerCase(), name);
			Object aliases = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("aliases") : null;
			for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases)) {
				labels.put(alias.toString().toLowerCase(), name);
			}
		}
		String pluginName = description.get("name").toString();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.init(server, new File(jar.getParentFile(), pluginName));
		plugin.onEnable();
		System.out.println("Enabled " + pluginName + "; type a command, 'player <name> <command>', "
				+ "'kill <world> <Mob> <killer or -> <exp> [item id ...]' or 'stop'");

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].isEmpty()) {
					continue;
				}
				if (words[0].equals("kill")) {
					World world = () -> words[1];
					Player killer = words[3].equals("-") ? null : entity(Player.class, words[3], world, null);
					List<ItemStack> drops = new ArrayList<>();
					for (int i = 5; i < words.length; i++) {
						drops.add(new ItemStack(Integer.parseInt(words[i])));
					}
					EntityDeathEvent event = new EntityDeathEvent(entity(mobType(words[2]), words[2], world, killer), drops,
							Integer.parseInt(words[4]));
					server.getPluginManager().callEvent(event);
					List<Integer> ids = new ArrayList<>();
					for (ItemStack drop : event.getDrops()) {
						ids.add(drop.getTypeId());
					}
					System.out.println("drops " + ids + ", exp " + event.getDroppedExp());
					continue;
				}
				CommandSender sender = CONSOLE;
				String[] typed = words;
				if (words[0].equals("player")) {
					sender = entity(Player.class, words[1], () -> "world", null);
					typed = Arrays.copyOfRange(words, 2, words.length);
				}
				String name = labels.get(typed[0].toLowerCase());
				if (name == null) {
					System.out.println("Unknown command: " + typed[0]);
				} else {
					// The result of onCommand is dropped, so a false return prints nothing here,
					// unlike Bukkit, which then sends the command's usage text to the sender when
					// it has one.
					plugin.onCommand(sender, new Command(name), typed[0], Arrays.copyOfRange(typed, 1, typed.length));
				}
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
				System.out.println("Cannot read '" + line.trim() + "': " + e.getMessage());
			} catch (RuntimeException e) {
				System.out.println("Error in " + pluginName + ": " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
			}
		}
		plugin.onDisable();
	}

	/** The org.bukkit.entity type of that name, or a plain LivingEntity when there is none. */
	private static Class<? extends LivingEntity> mobType(String name) {
		try {
			return Class.forName("org.bukkit.entity." + name).asSubclass(LivingEntity.class);
		} catch (ClassNotFoundException | ClassCastException e) {
			return LivingEntity.class;
		}
	}
}
