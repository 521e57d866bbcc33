// Stand-in for the game's stack of items.
package unnamed;

public class ItemStack
{
	public final int itemID;
	public final int stackSize;

	public ItemStack(Item item, int size)
	{
		itemID = item.itemID;
		stackSize = size;
	}
}
