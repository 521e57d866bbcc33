/*
 * Checks what mod_AdvancedKneeReplacements registers and how it behaves on ticks, loading it
 * afresh in each test with user.home pointed at a new temporary folder. Settings files are written
 * under that folder before the mod loads. A compiled empty mod_PortalGun class can be put on the
 * class path to stand for the other mod. Registrations are then read back from the static
 * collections of ModLoader, and ModLoader.tick drives the mod's hook on a new Minecraft and
 * Player.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;

public class AdvancedKneeReplacementsTest
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** Loads the mod afresh with user.home at a new folder; settings: pairs of folder and ID. */
	private BaseMod load(boolean portalGun, String... settings) throws Exception
	{
		File home = temp.newFolder();
		// Set before loading so that this load reads and writes its settings under its own folder.
		System.setProperty("user.home", home.getPath());
		// Settings go in pairs, so an odd count throws on settings[i + 1]; ("mods", "500") writes
		// akrbaseitemsID=500 to .minecraft/mods/mod_AdvancedKneeReplacements.properties.
		for(int i = 0; i < settings.length; i += 2)
		{
			File file = new File(home, ".minecraft/" + settings[i] + "/mod_AdvancedKneeReplacements.properties");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), "akrbaseitemsID=" + settings[i + 1]);
		}
		File extra = temp.newFolder();
		if(portalGun)
		{
			File source = new File(extra, "mod_PortalGun.java");
			Files.writeString(source.toPath(), "public class mod_PortalGun {}");
			// The javac run returns 0 on success and leaves mod_PortalGun.class in the extra
			// folder, which the loader below searches.
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));
		}
		// ModLoader comes from the parent loader, so its collections outlive each load and must be
		// emptied for the asserts to see one load only.
		ModLoader.hooks.clear();
		ModLoader.names.clear();
		ModLoader.recipes.clear();
		URL[] path = { new File("target/classes").toURI().toURL(), extra.toURI().toURL() };
		ClassLoader loader = new URLClassLoader(path, getClass().getClassLoader())
		{
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				// Classes named unnamed.mod_ are found here before the parent is asked, so each
				// load gets a new class with its own statics and runs its static setup again;
				// ModLoader, Item and the other classes stay shared with the test.
				return name.startsWith("unnamed.mod_") ? findClass(name) : super.loadClass(name, resolve);
			}
		};
		return (BaseMod) loader.loadClass("unnamed.mod_AdvancedKneeReplacements").getConstructor().newInstance();
	}

	private static Item item(BaseMod mod, String field) throws Exception
	{
		// The mod's items are static fields, hence get(null).
		return (Item) mod.getClass().getField(field).get(null);
	}

	private int kneeID(String... settings) throws Exception
	{
		return item(load(false, settings), "KneeReplacement").itemID;
	}

	private static float fallAfterTick(Minecraft mc, ItemStack first)
	{
		// The same mc is reused between calls, so each call sets both slot 0 and the fall distance
		// of 10 again.
		mc.player.inventory.slots[0] = first;
		mc.player.fallDistance = 10;
		ModLoader.tick(mc);
		return mc.player.fallDistance;
	}

	@Test
	public void loadMakesNamesAndHooksTheItems() throws Exception
	{
		BaseMod mod = load(false);
		Item knee = item(mod, "KneeReplacement"), heel = item(mod, "PortalHeelSpring");
		assertEquals(13203, knee.itemID);
		assertEquals(13204, heel.itemID);
		assertEquals("Advanced Knee Replacement", ModLoader.names.get(knee));
		assertEquals("Heel Spring", ModLoader.names.get(heel));
		assertEquals(List.of(mod), ModLoader.hooks);
		assertEquals("1.7.3v1", mod.Version());
	}

	@Test
	public void settingsAreReadFromModsThenPortalgunElseWritten() throws Exception
	{
		// Both files present gives the mods value, only mods/portalgun gives 600, a non-number
		// falls back to 13203, and no file gives 13203.
		assertEquals(500, kneeID("mods", "500", "mods/portalgun", "600"));
		assertEquals(600, kneeID("mods/portalgun", "600"));
		assertEquals(13203, kneeID("mods", "many"));
		assertEquals(13203, kneeID());
		// user.home now points at the last load's folder (no settings), so this reads the file
		// that load wrote.
		Properties saved = new Properties();
		saved.load(new StringReader(Files.readString(new File(System.getProperty("user.home"),
			".minecraft/mods/portalgun/mod_AdvancedKneeReplacements.properties").toPath())));
		assertEquals("13203", saved.getProperty("akrbaseitemsID"));
	}

	@Test
	public void recipesMakeAndUnmakeKneeReplacements() throws Exception
	{
		BaseMod mod = load(false);
		Item knee = item(mod, "KneeReplacement"), heel = item(mod, "PortalHeelSpring");
		List<List<Object>> recipes = new ArrayList<>();
		// The expected rows below depend on the map keeping the order in which recipes were added.
		ModLoader.recipes.forEach((output, recipe) -> {
			List<Object> row = new ArrayList<>(List.of(output.itemID, output.stackSize));
			row.addAll(Arrays.asList(recipe));
			recipes.add(row);
		});
		assertEquals(List.of(
			List.of(13204, 1, "#D#", " X ", " X ", '#', Item.ingotIron, 'X', Block.obsidian, 'D', Item.diamond),
			List.of(13203, 1, "##", '#', heel),
			List.of(13204, 2, "#", '#', knee)), recipes);
		assertEquals(2, heel.maxStackSize);
	}

	@Test
	public void kneeReplacementInFirstSlotCancelsFallDamage() throws Exception
	{
		BaseMod mod = load(false);
		Minecraft mc = new Minecraft(new World(), new Player());
		// A knee replacement in slot 0 sets the fall to -1, while an empty slot or a heel spring
		// leaves it at 10.
		assertEquals(-1f, fallAfterTick(mc, new ItemStack(item(mod, "KneeReplacement"), 1)), 0f);
		assertEquals(10f, fallAfterTick(mc, null), 0f);
		assertEquals(10f, fallAfterTick(mc, new ItemStack(item(mod, "PortalHeelSpring"), 1)), 0f);
	}

	@Test
	public void portalGunPresentMakesNothingAndSaysSoOncePerWorld() throws Exception
	{
		BaseMod mod = load(true);
		assertNull(item(mod, "KneeReplacement"));
		assertNull(item(mod, "PortalHeelSpring"));
		assertTrue(ModLoader.names.isEmpty());
		assertTrue(ModLoader.recipes.isEmpty());
		Minecraft mc = new Minecraft(new World(), new Player());
		ModLoader.tick(mc);
		// A second tick in the same World adds no message; the new World below brings a second
		// one.
		ModLoader.tick(mc);
		assertEquals(List.of("Portal Gun mod detected. AKR not loaded."), mc.player.chat);
		mc.world = new World();
		ModLoader.tick(mc);
		assertEquals(2, mc.player.chat.size());
	}
}
