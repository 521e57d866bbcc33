// Stand-in for the game's item: keeps its id and stack size; the other setters only chain.
package unnamed;

public class Item
{
	public static final Item ingotIron = new Item(1);
	public static final Item diamond = new Item(2);

	public final int itemID;
	public int maxStackSize = 64;

	public Item(int id)
	{
		itemID = id;
	}

	public Item setIconIndex(int index)
	{
		return this;
	}

	public Item setFull3D()
	{
		return this;
	}

	public Item setItemName(String name)
	{
		return this;
	}
}
