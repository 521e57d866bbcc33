// Stand-in for the game's client: its world, its player and its data folders.
package net.minecraft.client;

import java.io.File;

import unnamed.Player;
import unnamed.World;

public class Minecraft
{
	public World world;
	public Player player;

	public Minecraft(World world, Player player)
	{
		this.world = world;
		this.player = player;
	}

	/** The folder .name under the user's home. */
	public static File getDataDir(String name)
	{
		return new File(System.getProperty("user.home"), "." + name);
	}
}
