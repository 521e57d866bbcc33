// Stand-in for the game's item: keeps the id and what its setters are given.
package unnamed;

public class Item
{
	public static final Item ingotIron = new Item(1);
	public static final Item diamond = new Item(2);

	public final int itemID;
	public int maxStackSize = 64;
	public int iconIndex;
	public boolean full3D;
	public String itemName;

	public Item(int id)
	{
		itemID = id;
	}

	public Item setIconIndex(int index)
	{
		iconIndex = index;
		return this;
	}

	public Item setFull3D()
	{
		full3D = true;
		return this;
	}

	public Item setItemName(String name)
	{
		itemName = name;
		return this;
	}
}
