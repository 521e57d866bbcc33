// Plays the game's part for one start: loads the mod as the mod loader would, then ticks it.
import net.minecraft.client.Minecraft;
import unnamed.BaseMod;
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.Player;
import unnamed.World;
import unnamed.mod_AdvancedKneeReplacements;

public class Example
{
	public static void main(String[] args)
	{
		BaseMod mod = new mod_AdvancedKneeReplacements();
		System.out.println("Version: " + mod.Version());
		ModLoader.names.forEach((item, name) -> System.out.println("Name: " + name + " (" + ((Item) item).itemID + ")"));
		ModLoader.recipes.forEach((output, recipe) -> {
			StringBuilder line = new StringBuilder("Recipe: " + output.stackSize + " x " + output.itemID + " from");
			for(Object part : recipe)
				line.append(part instanceof Item ? " item " + ((Item) part).itemID
					: part instanceof Block ? " block " + ((Block) part).blockID
					: part instanceof String ? " \"" + part + "\"" : " " + part);
			System.out.println(line);
		});

		Minecraft mc = new Minecraft(new World(), new Player());
		Item knee = mod_AdvancedKneeReplacements.KneeReplacement;
		if(knee != null)
			mc.player.inventory.slots[0] = new ItemStack(knee, 1);
		tick(mc, "first");
		mc.player.inventory.slots[0] = null;
		tick(mc, "first");
		mc.world = new World();
		tick(mc, "second");
	}

	private static void tick(Minecraft mc, String world)
	{
		ItemStack first = mc.player.inventory.getStackInSlot(0);
		mc.player.fallDistance = 10;
		ModLoader.tick(mc);
		System.out.println("Fall distance after a tick in the " + world + " world, slot 0 "
			+ (first == null ? "empty" : "holding item " + first.itemID) + ": " + mc.player.fallDistance);
	}
}
