// Stand-in for the game's mod loader: keeps what mods hand it, and ticks the hooked mods.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class ModLoader
{
	public static final List<BaseMod> hooks = new ArrayList<>();
	public static final Map<Object, String> names = new LinkedHashMap<>();
	public static final Map<ItemStack, Object[]> recipes = new LinkedHashMap<>();
	public static final List<String> armors = new ArrayList<>();
	private static int icons;

	public static void SetInGameHook(BaseMod mod, boolean enable, boolean useClock)
	{
		if(enable)
			hooks.add(mod);
		else
			hooks.remove(mod);
	}

	public static void AddName(Object item, String name)
	{
		names.put(item, name);
	}

	public static void AddRecipe(ItemStack output, Object[] recipe)
	{
		recipes.put(output, recipe);
	}

	public static int AddArmor(String name)
	{
		armors.add(name);
		return armors.size() - 1;
	}

	public static int addOverride(String path, String overlay)
	{
		try
		{
			// Throws IllegalArgumentException when the overlay is not on the class path.
			ImageIO.read(ModLoader.class.getResource(overlay));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return icons++;
	}

	/** The game's side: called once a game tick. */
	public static void tick(Minecraft mc)
	{
		for(BaseMod mod : hooks)
			mod.OnTickInGame(mc);
	}
}
