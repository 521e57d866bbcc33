// Stand-in for the game's player: its inventory, fall distance and chat.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Player
{
	public final Inventory inventory = new Inventory();
	public float fallDistance;
	public final List<String> chat = new ArrayList<>();

	public void addChatMessage(String line)
	{
		System.out.println("[chat] " + line);
		chat.add(line);
	}

	public static class Inventory
	{
		public final ItemStack[] slots = new ItemStack[36];

		public ItemStack getStackInSlot(int slot)
		{
			return slots[slot];
		}
	}
}
