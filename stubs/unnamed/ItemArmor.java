// Stand-in for the game's armor item.
package unnamed;

public class ItemArmor extends Item
{
	public ItemArmor(int id, int material, int renderIndex, int armorType)
	{
		super(id);
	}
}
