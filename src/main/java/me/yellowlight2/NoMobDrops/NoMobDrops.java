/*
 * Holds the plugin's settings in public static fields and fills them from the Bukkit config file.
 * On enable it registers a NoMobDropsListener built with this plugin, makes sure a config file
 * exists, and then runs loadConfig. The NoMobDrops command rereads the file from disk, runs
 * loadConfig again and reports success to the player or the console. loadConfig first picks German
 * or English message strings from the Langue key. It then copies the DropItems text, the world
 * list, and one integer per entry under the expPlayer and expNaturally sections into the static
 * fields.
 */
package me.yellowlight2.NoMobDrops;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin object is declared a Listener, but onEnable registers only a separate
 * NoMobDropsListener for events, not this instance.
 */
public class NoMobDrops extends JavaPlugin implements Listener{

/**
 * Stays null until loadConfig runs. After that it holds the DiabledWorlds list, and getStringList
 * gives an empty list rather than null when that key is absent.
 */
public static List<String> DisabledWorlds = null;

/**
 * The "EN" initializer is replaced on the first loadConfig by whatever the Langue key holds.
 */
public static String Langue = "EN";
/**
 * Replaced on every load by the raw DropItems string. Nothing in this class parses it into a
 * boolean.
 */
public static String DropItems = "no";
/**
 * All items fields start null, and loadConfig below assigns none of them, so each keeps whatever
 * value other code gives it.
 */
public static Integer itemsCreeperNaturally = null;
public static Integer itemsCreeperNaturallyw = null;
public static Integer itemsSkeletonNaturally = null;
public static Integer itemsSpiderNaturally = null;
public static Integer itemsZombieNaturally = null;
public static Integer itemsSlimeNaturally = null;
public static Integer itemsGhastNaturally = null;
public static Integer itemsPigZombieNaturally = null;
public static Integer itemsEndermanNaturally = null;
public static Integer itemsCaveSpiderNaturally = null;
public static Integer itemsSilverfishNaturally = null;
public static Integer itemsBlazeNaturally = null;
public static Integer itemsMagmaCubeNaturally = null;
public static Integer itemsBatNaturally = null;
public static Integer itemsWitchNaturally = null;
public static Integer itemsPigNaturally = null;
public static Integer itemsSheepNaturally = null;
public static Integer itemsCowNaturally = null;
public static Integer itemsSquidNaturally = null;
public static Integer itemsWolfNaturally = null;
public static Integer itemsMushroomCowNaturally = null;
public static Integer itemsOcelotNaturally = null;
public static Integer itemsHorseNaturally = null;
public static Integer itemsVillagerNaturally = null;
public static Integer itemsChickenNaturally = null;
public static Integer itemsPlayerNaturally = null;
public static Integer itemsOtherNaturally = null;
public static Integer itemsCreeperPlayer = null;
public static Integer itemsSkeletonPlayer = null;
public static Integer itemsSpiderPlayer = null;
public static Integer itemsZombiePlayer = null;
public static Integer itemsSlimePlayer = null;
public static Integer itemsGhastPlayer = null;
public static Integer itemsPigZombiePlayer = null;
public static Integer itemsEndermanPlayer = null;
public static Integer itemsCaveSpiderPlayer = null;
public static Integer itemsSilverfishPlayer = null;
public static Integer itemsBlazePlayer = null;
public static Integer itemsMagmaCubePlayer = null;
public static Integer itemsBatPlayer = null;
public static Integer itemsWitchPlayer = null;
public static Integer itemsPigPlayer = null;
public static Integer itemsSheepPlayer = null;
public static Integer itemsCowPlayer = null;
public static Integer itemsSquidPlayer = null;
public static Integer itemsWolfPlayer = null;
public static Integer itemsMushroomCowPlayer = null;
public static Integer itemsOcelotPlayer = null;
public static Integer itemsHorsePlayer = null;
public static Integer itemsVillagerPlayer = null;
public static Integer itemsChickenPlayer = null;
public static Integer itemsPlayerPlayer = null;
public static Integer itemsOtherPlayer = null;
public static Integer itemsSkeletonNaturallyw = null;
public static Integer itemsSpiderNaturallyw = null;
public static Integer itemsZombieNaturallyw = null;
public static Integer itemsSlimeNaturallyw = null;
public static Integer itemsGhastNaturallyw = null;
public static Integer itemsPigZombieNaturallyw = null;
public static Integer itemsEndermanNaturallyw = null;
public static Integer itemsCaveSpiderNaturallyw = null;
public static Integer itemsSilverfishNaturallyw = null;
public static Integer itemsBlazeNaturallyw = null;
public static Integer itemsMagmaCubeNaturallyw = null;
public static Integer itemsBatNaturallyw = null;
public static Integer itemsWitchNaturallyw = null;
public static Integer itemsPigNaturallyw = null;
public static Integer itemsSheepNaturallyw = null;
public static Integer itemsCowNaturallyw = null;
public static Integer itemsSquidNaturallyw = null;
public static Integer itemsWolfNaturallyw = null;
public static Integer itemsMushroomCowNaturallyw = null;
public static Integer itemsOcelotNaturallyw = null;
public static Integer itemsHorseNaturallyw = null;
public static Integer itemsVillagerNaturallyw = null;
public static Integer itemsChickenNaturallyw = null;
public static Integer itemsPlayerNaturallyw = null;
public static Integer itemsOtherNaturallyw = null;
public static Integer itemsCreeperPlayerw = null;
public static Integer itemsSkeletonPlayerw = null;
public static Integer itemsSpiderPlayerw = null;
public static Integer itemsZombiePlayerw = null;
public static Integer itemsSlimePlayerw = null;
public static Integer itemsGhastPlayerw = null;
public static Integer itemsPigZombiePlayerw = null;
public static Integer itemsEndermanPlayerw = null;
public static Integer itemsCaveSpiderPlayerw = null;
public static Integer itemsSilverfishPlayerw = null;
public static Integer itemsBlazePlayerw = null;
public static Integer itemsMagmaCubePlayerw = null;
public static Integer itemsBatPlayerw = null;
public static Integer itemsWitchPlayerw = null;
public static Integer itemsPigPlayerw = null;
public static Integer itemsSheepPlayerw = null;
public static Integer itemsCowPlayerw = null;
public static Integer itemsSquidPlayerw = null;
public static Integer itemsWolfPlayerw = null;
public static Integer itemsMushroomCowPlayerw = null;
public static Integer itemsOcelotPlayerw = null;
public static Integer itemsHorsePlayerw = null;
public static Integer itemsVillagerPlayerw = null;
public static Integer itemsChickenPlayerw = null;
public static Integer itemsPlayerPlayerw = null;
public static Integer itemsOtherPlayerw = null;
/**
 * The exp fields are Integer, but loadConfig boxes an int from getInt into every one of them, so
 * none is null once a load has completed.
 */
public static Integer expCreeperNaturally = null;
public static Integer expSkeletonNaturally = null;
public static Integer expSpiderNaturally = null;
public static Integer expZombieNaturally = null;
public static Integer expSlimeNaturally = null;
public static Integer expGhastNaturally = null;
public static Integer expPigZombieNaturally = null;
public static Integer expEndermanNaturally = null;
public static Integer expCaveSpiderNaturally = null;
public static Integer expSilverFishNaturally = null;
public static Integer expBlazeNaturally = null;
public static Integer expMagmaCubeNaturally = null;
public static Integer expBatNaturally = null;
public static Integer expWitchNaturally = null;
public static Integer expPigNaturally = null;
public static Integer expSheepNaturally = null;
public static Integer expCowNaturally = null;
public static Integer expSquidNaturally = null;
public static Integer expWolfNaturally = null;
public static Integer expMushroomCowNaturally = null;
public static Integer expOcelotNaturally = null;
public static Integer expHorseNaturally = null;
public static Integer expVillagerNaturally = null;
public static Integer expChickenNaturally = null;
public static Integer expOtherNaturally = null;
public static Integer expPlayerPlayer = null;
public static Integer expCreeperPlayer = null;
public static Integer expSkeletonPlayer = null;
public static Integer expSpiderPlayer = null;
public static Integer expZombiePlayer = null;
public static Integer expSlimePlayer = null;
public static Integer expGhastPlayer = null;
public static Integer expPigZombiePlayer = null;
public static Integer expEndermanPlayer = null;
public static Integer expCaveSpiderPlayer = null;
public static Integer expSilverFishPlayer = null;
public static Integer expBlazePlayer = null;
public static Integer expMagmaCubePlayer = null;
public static Integer expBatPlayer = null;
public static Integer expWitchPlayer = null;
public static Integer expPigPlayer = null;
public static Integer expSheepPlayer = null;
public static Integer expCowPlayer = null;
public static Integer expSquidPlayer = null;
public static Integer expWolfPlayer = null;
public static Integer expMushroomCowPlayer = null;
public static Integer expOcelotPlayer = null;
public static Integer expHorsePlayer = null;
public static Integer expVillagerPlayer = null;
public static Integer expChickenPlayer = null;
public static Integer expOtherPlayer = null;
public static Integer expPlayerNaturally = null;

/**
 * These message strings keep their initial values until loadConfig replaces them, and only its DE
 * and EN branches do that.
 */
public static String Disabled = ChatColor.DARK_RED + "[Disabled]";
public static String Enabled = ChatColor.GREEN + "[Enabled]";
public static String Naturally = "Drop exp naturally:        ";
/**
 * When Player appears where a variable could stand, Java resolves it to this String field, because
 * a variable name obscures a type name.
 */
public static String Player = "Drop exp Player:           "; 
public static String Items = "Drop Items:                 ";
public static String IgnoredWorlds = "Ignoring Worlds:           ";
/**
 * The EN branch of loadConfig sets a shorter text without the reload part, so after a load in
 * English this initial value no longer applies.
 */
public static String ERRORcmd = ChatColor.RED + "use " + ChatColor.GOLD + "'/NoMobdrop'" + ChatColor.RED + " or " + ChatColor.GOLD + "'/NoMobDrops reload'" + ChatColor.RED +" to reload the Plugin";
public static String SucessfullReloaded = ChatColor.GREEN + "Successful Reloaded        ";

		
	@Override
    public void onEnable(){
		// Registers events first, then makes sure a config file exists, and loads it last, so
		// loadConfig reads a file that holds the bundled keys.
		PluginManager pm = getServer().getPluginManager();
		// The listener receives this plugin instance through its constructor.
		pm.registerEvents(new NoMobDropsListener(this), this);
		
		// Writes the bundled config.yml into the data folder only when no file exists there yet.
		// User edits survive a restart, and a first start still finds every key.
		saveDefaultConfig();

		// Fills the static fields and picks the language before any command can reload them.
		loadConfig();
    }
    
    /**
     * Does nothing. The static fields keep their last values, and the next onEnable overwrites the
     * loaded ones through loadConfig.
     */
    @Override
    public void onDisable(){
    
    }

    
    //Kommandos
    public boolean onCommand(CommandSender sender,Command cmd,String cmdlabel,String[] args){
    	// Bukkit passes every command registered to this plugin here. getName is the registered
    	// name, not the typed label, so aliases match too. Arguments are ignored, so both
    	// "/NoMobDrops" and "/NoMobDrops reload" trigger a reload.
    	if(cmd.getName().equalsIgnoreCase("NoMobDrops"))
		{
    		// reloadConfig rereads config.yml from disk. Without it, getConfig keeps returning the
    		// copy cached at startup, and edits to the file would not show up.
    		super.reloadConfig();
    		// Runs after the reread so it copies the fresh values. It also runs before the reply,
    		// so the message below is already in the newly chosen language.
    		loadConfig();
    		if(sender instanceof Player)
    		{
    			// Player here names the Bukkit type, not the static String field of the same name.
    			// Java keeps types and variables apart, so the instanceof check still compiles.
    			sender.sendMessage(SucessfullReloaded);
    		}else
    		{
    		// Any sender that is not a player, such as the console, gets the text on standard
    		// output instead of through sendMessage. The ChatColor codes are printed along with
    		// it.
    		System.out.println(SucessfullReloaded);
    		}

    	}
    	// Returns true for every command, matched or not, so Bukkit never shows the usage text
    	// from plugin.yml.
    	return true;
    	}
    
    
  //Config
	private void loadConfig()
	{
		// The Langue value is compared below with equalsIgnoreCase, so "de" or "En" match just as
		// "DE" and "EN" do.
		Langue = getConfig().getString("Langue");
		
		// Example: with Langue set to de, only this branch runs and the German texts are set. With
		// FR, neither branch runs, and the strings keep their previous values, which on the first
		// load are the field initializers.
		if(Langue.equalsIgnoreCase("DE"))
		{
			Disabled = ChatColor.DARK_RED + "[Deaktiviert]";
			Enabled = ChatColor.GREEN + "[Aktiviert]";
			Naturally = "exp bei natürlichem Tod:    ";
			Player = "exp bei Tod durch Spieler: ";
			Items = "Items bei Tod droppen:      ";
			IgnoredWorlds = "Ignorierte Welten:            ";
			ERRORcmd = ChatColor.RED + "nutze " + ChatColor.GOLD + "'/NoMobdrop'" + ChatColor.RED + " um das Plugin neuzuladen.";
			SucessfullReloaded = ChatColor.GREEN + "erfolgreich neugeladen";
		
		}
		// This is a separate if rather than else-if, but the two tests cannot both hold, so at
		// most one set of strings is applied per load.
		if(Langue.equalsIgnoreCase("EN"))
		{
			Disabled = ChatColor.DARK_RED + "[Disabled]";
			Enabled = ChatColor.GREEN + "[Enabled]";
			Naturally = "Drop exp naturally:  ";
			Player = "Drop exp Player:    "; 
			Items = "Drop Items:            ";
			IgnoredWorlds = "Ignoring Worlds:       ";
			ERRORcmd = ChatColor.RED + "use " + ChatColor.GOLD + "'/NoMobdrop'" + ChatColor.RED +" to reload the Plugin";
			SucessfullReloaded = ChatColor.GREEN + "Successful Reloaded";
						
		}
		
		
		// getString yields the text exactly as written in the file, for example "no".
		DropItems = getConfig().getString("DropItems");
		// The key is read as DiabledWorlds. YAML paths are matched exactly, so the config file
		// must use that spelling for the list to load.
		DisabledWorlds = getConfig().getStringList("DiabledWorlds");
		//EXP
		expCreeperPlayer = getConfig().getInt("expPlayer.Creeper");
		expSkeletonPlayer = getConfig().getInt("expPlayer.Skeleton");
		expSpiderPlayer = getConfig().getInt("expPlayer.Spider");
		expZombiePlayer = getConfig().getInt("expPlayer.Zombie");
		expSlimePlayer = getConfig().getInt("expPlayer.Slime");
		expGhastPlayer = getConfig().getInt("expPlayer.Ghast");
		expPigZombiePlayer = getConfig().getInt("expPlayer.PigZombie");
		expEndermanPlayer = getConfig().getInt("expPlayer.Enderman");
		expCaveSpiderPlayer = getConfig().getInt("expPlayer.CaveSpider");
		// The config key is spelled Silverfish while the field says SilverFish. Only the key's
		// spelling matters to the file, and paths are case-sensitive.
		expSilverFishPlayer = getConfig().getInt("expPlayer.Silverfish");
		expChickenPlayer = getConfig().getInt("expPlayer.Chicken");
		expOtherPlayer = getConfig().getInt("expPlayer.Other");
		expBlazePlayer = getConfig().getInt("expPlayer.Blaze");
		expMagmaCubePlayer = getConfig().getInt("expPlayer.MagmaCube");
		expBatPlayer = getConfig().getInt("expPlayer.Bat");
		expWitchPlayer = getConfig().getInt("expPlayer.Witch");
		//---animals...---
		expPigPlayer = getConfig().getInt("expPlayer.Pig");
		expSheepPlayer  = getConfig().getInt("expPlayer.Sheep");
		expCowPlayer  = getConfig().getInt("expPlayer.Cow");
		expSquidPlayer = getConfig().getInt("expPlayer.Squid");
		expWolfPlayer = getConfig().getInt("expPlayer.Wolf");
		expMushroomCowPlayer = getConfig().getInt("expPlayer.MushroomCow");
		expOcelotPlayer = getConfig().getInt("expPlayer.Ocelot");
		expHorsePlayer = getConfig().getInt("expPlayer.Horse");
		expVillagerPlayer = getConfig().getInt("expPlayer.Villager");
		//-------------------
		expPlayerPlayer = getConfig().getInt("expPlayer.Player");
		
		// Same pattern for the expNaturally section. Each assignment reads exactly one key, so the
		// order of these lines does not affect the result.
		expCreeperNaturally = getConfig().getInt("expNaturally.Creeper");
		expSkeletonNaturally = getConfig().getInt("expNaturally.Skeleton");
		expSpiderNaturally = getConfig().getInt("expNaturally.Spider");
		expZombieNaturally = getConfig().getInt("expNaturally.Zombie");
		expSlimeNaturally = getConfig().getInt("expNaturally.Slime");
		expGhastNaturally = getConfig().getInt("expNaturally.Ghast");
		expPigZombieNaturally = getConfig().getInt("expNaturally.PigZombie");
		expEndermanNaturally = getConfig().getInt("expNaturally.Enderman");
		expCaveSpiderNaturally = getConfig().getInt("expNaturally.CaveSpider");
		expSilverFishNaturally = getConfig().getInt("expNaturally.Silverfish");
		expBlazeNaturally = getConfig().getInt("expNaturally.Blaze");
		expMagmaCubeNaturally = getConfig().getInt("expNaturally.MagmaCube");
		expBatNaturally = getConfig().getInt("expNaturally.Bat");
		expWitchNaturally = getConfig().getInt("expNaturally.Witch");
		//---animals...---
		expPigNaturally = getConfig().getInt("expNaturally.Pig");
		expSheepNaturally  = getConfig().getInt("expNaturally.Sheep");
		expCowNaturally  = getConfig().getInt("expNaturally.Cow");
		expSquidNaturally = getConfig().getInt("expNaturally.Squid");
		expWolfNaturally = getConfig().getInt("expNaturally.Wolf");
		expMushroomCowNaturally = getConfig().getInt("expNaturally.MushroomCow");
		expOcelotNaturally = getConfig().getInt("expNaturally.Ocelot");
		expHorseNaturally = getConfig().getInt("expNaturally.Horse");
		expVillagerNaturally = getConfig().getInt("expNaturally.Villager");
		//-------------------
		expChickenNaturally = getConfig().getInt("expNaturally.Chicken");	
		// Other is read like any named entry, and which deaths it covers is not decided in this
		// class.
		expOtherNaturally = getConfig().getInt("expNaturally.Other");
		// This is the last assignment, so if an earlier step throws, this and the other later
		// fields keep their values from the previous load.
		expPlayerNaturally = getConfig().getInt("expNaturally.Player");
		}
	
	
	}
