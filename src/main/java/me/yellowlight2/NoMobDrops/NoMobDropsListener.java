/*
 * Rewrites what a dying entity leaves behind, driven by the plugin's configuration. The single
 * handler skips worlds listed in NoMobDrops.DisabledWorlds and can empty the default drop list. It
 * then picks the itemsNaturally or itemsPlayer config section, depending on whether a player is
 * credited with the kill. In that section the first matching entity type selects a list of
 * entries, each rolled on its own and appended to the event's drops. The matching static
 * experience value on NoMobDrops replaces the dropped experience, and the listener's only own
 * state is the plugin reference used to read the configuration.
 */
package me.yellowlight2.NoMobDrops;

import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only the plugin reference; the switches and experience values it reads are static fields
 * on NoMobDrops, read fresh on every death, so new values there apply to the next death without
 * re-creating the listener.
 */
public class NoMobDropsListener implements Listener {

	/**
	 * Used only to call getConfig(), so item lists are re-read from the loaded configuration on
	 * each death rather than cached in this class.
	 */
	private final NoMobDrops plugin;

	/**
	 * The constructor only keeps the reference; registering the listener with the server is not
	 * done here.
	 */
	public NoMobDropsListener(NoMobDrops instance) {
		plugin = instance;
	}

	/**
	 * Marked as a Bukkit handler with default priority, so it runs for each EntityDeathEvent of
	 * any living entity, players included.
	 */
	@EventHandler
	public void onmobDie(EntityDeathEvent event) {
		// getKiller() yields the player credited with the kill, or null when no player is, such as
		// a fall or a mob kill; that null test later chooses between the two config sections.
		World world = event.getEntity().getWorld();
		Player killer = event.getEntity().getKiller();
		// Disabled worlds return before anything is touched, so the default drops and experience
		// stay exactly as the server produced them.
		if (NoMobDrops.DisabledWorlds.contains(world.getName())) {
			return;
		}

		// The list from getDrops() is the one the server drops from, so the clear and add calls
		// below change what actually appears in the world.
		List<ItemStack> drops = event.getDrops();
		// Only the word "no", in any letter case, clears the default drops; any other value keeps
		// them and the configured items are added on top. Experience is replaced below either way.
		if (NoMobDrops.DropItems.equalsIgnoreCase("no")) {
			drops.clear();
		}

		// Each configured entry has the form "<item id> <drop chance in percent>"
		if (killer == null) {
			// Natural deaths: the checks run top to bottom and the first match returns, so only
			// one type's list and experience apply. An entry such as "289 50" splits to
			// ["289","50"], and 50/100.00f = 0.5, so the item is added when Math.random() falls
			// below 0.5, about half the time.
			if (event.getEntity() instanceof Creeper) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Creeper")){
					// Splitting on one space means two spaces between the fields leave parts[1]
					// empty, which Integer.valueOf rejects with NumberFormatException; an entry
					// with no space has no parts[1] and throws ArrayIndexOutOfBoundsException.
					String[] parts = i.split(" ");
					// Math.random() lies in [0,1), so 100 always drops and 0 never does; values
					// above 100 also always drop and negatives never do. Each entry rolls on its
					// own, so an id listed twice gets two independent chances.
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						// Items are appended after any surviving default drops; with DropItems set
						// to "no" they are the only drops.
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				// Experience is set after the loop, so an exception from a bad entry skips this
				// call and leaves the default experience, while items appended by earlier entries
				// stay in the list.
				event.setDroppedExp(NoMobDrops.expCreeperNaturally);
				// Returning here keeps a creeper from also reaching the Other fallback at the end
				// of this branch.
				return;
			}
			if (event.getEntity() instanceof Skeleton) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Skeleton")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSkeletonNaturally);
				return;
			}
			// CaveSpider is a subtype of Spider, so it is excluded here to reach its own block
			// further down; without the exclusion cave spiders would use the Spider list and
			// experience.
			if (event.getEntity() instanceof Spider && !(event.getEntity() instanceof CaveSpider)) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Spider")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSpiderNaturally);
				return;
			}
			// PigZombie extends Zombie, so it is excluded here and handled by the PigZombie block
			// below; the same pattern sends magma cubes past Slime and mooshrooms past Cow.
			if (event.getEntity() instanceof Zombie && !(event.getEntity() instanceof PigZombie)) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Zombie")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expZombieNaturally);
				return;
			}
			// MagmaCube extends Slime; excluding it routes magma cubes to the
			// itemsNaturally.MagmaCube list instead of this one.
			if (event.getEntity() instanceof Slime && !(event.getEntity() instanceof MagmaCube)) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Slime")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSlimeNaturally);
				return;
			}
			if (event.getEntity() instanceof Ghast) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Ghast")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expGhastNaturally);
				return;
			}
			// Pig zombies only reach this block because the Zombie check above excludes them;
			// removing that exclusion would make this block unreachable.
			if (event.getEntity() instanceof PigZombie) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.PigZombie")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPigZombieNaturally);
				return;
			}
			if (event.getEntity() instanceof Enderman) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Enderman")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expEndermanNaturally);
				return;
			}
			// Only cave spiders get here, since plain spiders were already caught by the Spider
			// block.
			if (event.getEntity() instanceof CaveSpider) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.CaveSpider")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expCaveSpiderNaturally);
				return;
			}
			if (event.getEntity() instanceof Silverfish) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Silverfish")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSilverFishNaturally);
				return;
			}
			if (event.getEntity() instanceof Blaze) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Blaze")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expBlazeNaturally);
				return;
			}
			// Reached by magma cubes because the Slime block excluded them.
			if (event.getEntity() instanceof MagmaCube) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.MagmaCube")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expMagmaCubeNaturally);
				return;
			}
			if (event.getEntity() instanceof Bat) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Bat")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expBatNaturally);
				return;
			}
			if (event.getEntity() instanceof Witch) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Witch")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expWitchNaturally);
				return;
			}
			if (event.getEntity() instanceof Pig) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Pig")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPigNaturally);
				return;
			}
			if (event.getEntity() instanceof Sheep) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Sheep")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSheepNaturally);
				return;
			}
			// MushroomCow extends Cow, hence the exclusion; mooshrooms fall through to the
			// MushroomCow block below.
			if (event.getEntity() instanceof Cow && !(event.getEntity() instanceof MushroomCow)) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Cow")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expCowNaturally);
				return;
			}
			if (event.getEntity() instanceof Chicken) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Chicken")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expChickenNaturally);
				return;
			}
			if (event.getEntity() instanceof Squid) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Squid")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSquidNaturally);
				return;
			}
			if (event.getEntity() instanceof Wolf) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Wolf")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expWolfNaturally);
				return;
			}
			// Only mooshrooms reach this block, as the Cow check above skipped them.
			if (event.getEntity() instanceof MushroomCow) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.MushroomCow")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expMushroomCowNaturally);
				return;
			}
			if (event.getEntity() instanceof Ocelot) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Ocelot")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expOcelotNaturally);
				return;
			}
			if (event.getEntity() instanceof Horse) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Horse")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expHorseNaturally);
				return;
			}
			if (event.getEntity() instanceof Villager) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Villager")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expVillagerNaturally);
				return;
			}
			// A dying player lands here when no player killed it, for example a fall or a mob; the
			// same list-and-experience pattern applies as for mobs, and added items join the
			// player's default drop list unless it was cleared.
			if (event.getEntity() instanceof Player) {
				for (String i : plugin.getConfig().getStringList("itemsNaturally.Player")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPlayerNaturally);
				return;
			}
			// Fallback for any entity not matched above. Unlike the typed blocks, experience is
			// set before the loop, so a bad Other entry still leaves expOtherNaturally applied.
			event.setDroppedExp(NoMobDrops.expOtherNaturally);
			// If the itemsNaturally.Other key is absent, getStringList returns an empty list, so
			// the fallback then changes only the experience.
			for (String i : plugin.getConfig().getStringList("itemsNaturally.Other")){
				String[] parts = i.split(" ");
				if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
					drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
				}
			}
		} 
		else {

			// Player kills: same order, exclusions and roll rule as the natural branch, but
			// reading itemsPlayer lists and the Player experience fields, so the two sections can
			// be tuned apart.
			if (event.getEntity() instanceof Creeper) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Creeper")){
					String[] parts = i.split(" ");
					// Same chance rule: 25 gives 25/100.00f = 0.25, so about one kill in four adds
					// the item.
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				// Experience again follows the items, so a parse failure in this list leaves the
				// default experience in place.
				event.setDroppedExp(NoMobDrops.expCreeperPlayer);
				return;
			}
			if (event.getEntity() instanceof Skeleton) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Skeleton")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSkeletonPlayer);
				return;
			}
			// The CaveSpider exclusion matters here too; player-killed cave spiders use
			// itemsPlayer.CaveSpider further down.
			if (event.getEntity() instanceof Spider && !(event.getEntity() instanceof CaveSpider)) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Spider")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSpiderPlayer);
				return;
			}
			// Excludes pig zombies so they reach their own itemsPlayer.PigZombie block.
			if (event.getEntity() instanceof Zombie && !(event.getEntity() instanceof PigZombie)) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Zombie")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expZombiePlayer);
				return;
			}
			// Excludes magma cubes so they use itemsPlayer.MagmaCube and expMagmaCubePlayer.
			if (event.getEntity() instanceof Slime && !(event.getEntity() instanceof MagmaCube)) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Slime")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSlimePlayer);
				return;
			}
			if (event.getEntity() instanceof Ghast) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Ghast")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expGhastPlayer);
				return;
			}
			// Reached only by pig zombies, because the Zombie check above skipped them.
			if (event.getEntity() instanceof PigZombie) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.PigZombie")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPigZombiePlayer);
				return;
			}
			if (event.getEntity() instanceof Enderman) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Enderman")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expEndermanPlayer);
				return;
			}
			// Only cave spiders arrive here, as the Spider block took plain spiders.
			if (event.getEntity() instanceof CaveSpider) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.CaveSpider")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expCaveSpiderPlayer);
				return;
			}
			if (event.getEntity() instanceof Silverfish) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Silverfish")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSilverFishPlayer);
				return;
			}
			if (event.getEntity() instanceof Blaze) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Blaze")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expBlazePlayer);
				return;
			}
			// Reached by magma cubes after the Slime block excluded them.
			if (event.getEntity() instanceof MagmaCube) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.MagmaCube")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expMagmaCubePlayer);
				return;
			}
			if (event.getEntity() instanceof Bat) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Bat")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expBatPlayer);
				return;
			}
			if (event.getEntity() instanceof Witch) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Witch")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expWitchPlayer);
				return;
			}
			if (event.getEntity() instanceof Pig) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Pig")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPigPlayer);
				return;
			}
			if (event.getEntity() instanceof Sheep) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Sheep")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSheepPlayer);
				return;
			}
			// Excludes mooshrooms, which continue to the MushroomCow block below.
			if (event.getEntity() instanceof Cow && !(event.getEntity() instanceof MushroomCow)) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Cow")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expCowPlayer);
				return;
			}
			if (event.getEntity() instanceof Chicken) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Chicken")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expChickenPlayer);
				return;
			}
			if (event.getEntity() instanceof Squid) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Squid")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expSquidPlayer);
				return;
			}
			if (event.getEntity() instanceof Wolf) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Wolf")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expWolfPlayer);
				return;
			}
			// Only mooshrooms reach this block, as the Cow check above skipped them.
			if (event.getEntity() instanceof MushroomCow) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.MushroomCow")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expMushroomCowPlayer);
				return;
			}
			if (event.getEntity() instanceof Ocelot) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Ocelot")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expOcelotPlayer);
				return;
			}
			if (event.getEntity() instanceof Horse) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Horse")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expHorsePlayer);
				return;
			}
			if (event.getEntity() instanceof Villager) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Villager")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expVillagerPlayer);
				return;
			}
			// Reached when one player kills another; items from itemsPlayer.Player join the
			// victim's default drop list unless DropItems is "no", and expPlayerPlayer replaces
			// the experience.
			if (event.getEntity() instanceof Player) {
				for (String i : plugin.getConfig().getStringList("itemsPlayer.Player")){
					String[] parts = i.split(" ");
					if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
						drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
					}
				}
				event.setDroppedExp(NoMobDrops.expPlayerPlayer);
				return;
			}
			// Fallback for player kills of any type not matched above; experience is set before
			// the loop, as in the natural fallback, so it applies even if an entry fails to parse.
			event.setDroppedExp(NoMobDrops.expOtherPlayer);
			for (String i : plugin.getConfig().getStringList("itemsPlayer.Other")){
				String[] parts = i.split(" ");
				// Each Other entry is rolled once per death, so an id listed at 100 is added to
				// every unmatched kill credited to a player.
				if (Math.random() < (Integer.valueOf(parts[1]).intValue())/100.00f){
					drops.add(new ItemStack(Integer.valueOf(parts[0]).intValue()));
				}
			}

		}
	}

}
