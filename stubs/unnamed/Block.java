// Stand-in for the game's block.
package unnamed;

public class Block
{
	public static final Block obsidian = new Block(1);

	public final int blockID;

	public Block(int id)
	{
		blockID = id;
	}
}
