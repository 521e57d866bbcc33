/*
 * Defines a plain item whose stacks hold at most two.
 */
package unnamed;

public class ItemPortalHeelSpring extends Item
{
	public ItemPortalHeelSpring(int id)
	{
		super(id);
		maxStackSize = 2;
	}
}
