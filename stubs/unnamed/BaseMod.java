// Stand-in for the mod loader's base class of a mod: just what this mod calls.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class BaseMod
{
	public boolean OnTickInGame(Minecraft mc)
	{
		return false;
	}

	public abstract String Version();
}
