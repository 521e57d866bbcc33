/*
 * Adds two items, a knee replacement worn as armor and a heel spring, unless a class named
 * mod_PortalGun can be loaded, in which case it only posts a chat notice. Class loading runs the
 * detection, then reads the base item ID from a properties file and creates both items with
 * consecutive IDs. The constructor runs afterwards and registers the tick hook, names and recipes.
 * Each in-game tick cancels fall damage when a knee replacement is in slot 0, and it tracks the
 * current world to announce detection once per world change.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class mod_AdvancedKneeReplacements extends BaseMod
{
	/**
	 * Also used as the log prefix and in the saved properties header.
	 */
	public static String version = "1.7.3v1";
	/**
	 * Next ID to hand out; it is replaced by the properties value before any item is created.
	 */
	public static int akrbaseitemsID = 13203;
	/**
	 * Set only by checkForClasses; when true, both item fields stay null.
	 */
	public static boolean foundPortalGun = false;
	
    public static Item KneeReplacement;
	
	public static Item PortalHeelSpring;
	
	/**
	 * Last world seen by the tick; it starts null, so the first tick with a world counts as a
	 * change.
	 */
	private static World curWorld;

	static 
	{
		// Items exist only when the other mod is absent, and loadProperties must run first so that
		// initIDs uses the configured base ID.
		if(!checkForClasses())
		{
			loadProperties();
			initIDs();
		}
	}
	
	public mod_AdvancedKneeReplacements() 
    {
		ModLoader.SetInGameHook(this, true, false);
		
		// Must return here when the other mod is detected, since the item fields are null and
		// naming them or building recipes with them would fail.
		if(foundPortalGun)
		return;
		
		ModLoader.AddName(KneeReplacement, "Advanced Knee Replacement");
		ModLoader.AddName(PortalHeelSpring, "Heel Spring");
		
		ModLoader.AddRecipe(new ItemStack(PortalHeelSpring, 1), new Object[]{ 
            "#D#",
            " X ",
            " X ",	
            Character.valueOf('#'), Item.ingotIron, 
            Character.valueOf('X'), Block.obsidian,
            Character.valueOf('D'), Item.diamond});
		
		// Two heel springs side by side in one row make a knee replacement, and the next one reverses
		// it.
		ModLoader.AddRecipe(new ItemStack(KneeReplacement, 1), new Object[] {
			"##",
			
			Character.valueOf('#'), PortalHeelSpring
		});
		
		ModLoader.AddRecipe(new ItemStack(PortalHeelSpring, 2), new Object[] {
			"#",
			
			Character.valueOf('#'), KneeReplacement
		});
    }
    
    private static boolean checkForClasses()
    {
    try
    {
	// Any Throwable, not just ClassNotFoundException, is treated as not detected.
	Class.forName("mod_PortalGun");
	console("Portal Gun detected.");
	foundPortalGun = true;
	return true;
    } catch(Throwable t)
    {
	console("Portal Gun not detected.");
	return false;
    }
    }
    
    private static void initIDs()
    {
    	console("Initializing items.");

    	// Order matters: with base 13203 the knee replacement gets 13203, the heel spring gets
    	// 13204, and the counter ends at 13205.
    	KneeReplacement = new ItemArmor(getNewItemID(), 999, ModLoader.AddArmor("kneereplacement"), 3).setIconIndex(ModLoader.addOverride("/gui/items.png", "/portalgun/Item_AdvancedKneeReplacement.png")).setFull3D().setItemName("KneeReplacement");
		PortalHeelSpring = new ItemPortalHeelSpring(getNewItemID()).setIconIndex(ModLoader.addOverride("/gui/items.png", "/portalgun/Item_PortalHeelSpring.png")).setFull3D().setItemName("HeelSpring");
    }
	
    
    private static int getNewItemID()
    {
    	return akrbaseitemsID++;
    }
    
    public boolean OnTickInGame(Minecraft mc)
    {
    	return PGAKRTick(mc);
    }
    
    public boolean PGAKRTick(Minecraft mc)
    {
    	// Guard needed because KneeReplacement is null when the other mod was found.
    	if(!foundPortalGun)
    	{
    		// A knee replacement in the first inventory slot cancels fall damage
    		ItemStack curr;
    		if((curr = mc.player.inventory.getStackInSlot(0)) != null && curr.itemID == KneeReplacement.itemID)
    		{
    			// Rewritten every tick, so protection lasts only while the stack stays in slot 0.
    			mc.player.fallDistance = -1.0f;
    		}
    	}
    	
    	if(mc.world != curWorld)
    	{
    		if(foundPortalGun)
    		{
    			mc.player.addChatMessage("Portal Gun mod detected. AKR not loaded.");
    		}
    		
    		curWorld = mc.world;
    	}
    	
    	return true;
    }
	
	private static void loadProperties()
	{
		Properties props = new Properties();
		
		try
		{
			// Looks in the mods directory first, then in mods/portalgun; if neither holds the
			// file, defaults are written and the built-in ID is kept.
			File modsDir = Minecraft.getDataDir("minecraft/mods");
			if(!modsDir.exists())
			{
				modsDir.mkdirs();
				saveNewProps();
				return;
			}
			else
			{
				File modsFile = new File(modsDir, "mod_AdvancedKneeReplacements.properties");
				if(!modsFile.exists())
				{
					File portalGunDir = Minecraft.getDataDir("minecraft/mods/portalgun");
					if(!portalGunDir.exists())
					{
						portalGunDir.mkdirs();
						saveNewProps();
						return;
					}
					else
					{
						File portalGunFile = new File(portalGunDir, "mod_AdvancedKneeReplacements.properties");
						if(!portalGunFile.exists())
						{
							saveNewProps();
							return;
						}
						else
						{
							FileInputStream fis = new FileInputStream(portalGunFile);
							props.load(fis);
							fis.close();
						}
					}
				}
				else
				{
					FileInputStream fis = new FileInputStream(modsFile);
					props.load(fis);
					fis.close();
				}
			}
			
			console("Loading properties");
	    	// A missing key makes trim throw and a non-number makes parseInt throw; both land in
	    	// the catch below, which leaves the current ID unchanged.
	    	akrbaseitemsID = Integer.parseInt(props.getProperty("akrbaseitemsID").trim());
		}
		catch(Exception e)
		{
			console("Error loading properties.");
			e.printStackTrace();
		}
	}
	
	private static void saveNewProps()
	{
		console("Saving properties");
		
		Properties props = new Properties();
    	File dir = Minecraft.getDataDir("minecraft/mods/portalgun");
    	File file = new File(dir, "mod_AdvancedKneeReplacements.properties");
    	
    	// Writes the value held before initIDs increments it, so the saved base is the ID the
    	// first item gets.
    	props.setProperty("akrbaseitemsID", new Integer(akrbaseitemsID).toString());

        if (file != null && !file.isDirectory())
        {
            try
            {
                if (!dir.exists())
                {
                    dir.mkdirs();
                }

                if (!file.exists())
                {
                    file.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(file);
                props.store(fos, "Portal Gun - Advanced Knee Replacements " + version + " - " + "Global Settings");
                fos.close();
            }
            catch (Exception e)
            {
                console("Error saving properties.");
                e.printStackTrace();
            }
        }
	}
	
	public String Version() {
		return version;
	}

	/**
	 * Every overload ends here, prefixing messages with the version tag.
	 */
	private static void console(String str) {
		System.out.println("[PG-AKR " + version + "] " + str);
	}
	
	private static void console(int i) {
		console((new Integer(i)).toString());
	}
	
	private static void console(boolean b) {
		console((new Boolean(b)).toString());
	}

	private static void console(float f) {
		console((new Float(f)).toString());
	}

	private static void console(double d) {
		console((new Double(d)).toString());
	}
}
