/*
 * Drives the 1.12.2 mod's tree felling through the Forge event bus and checks drops, axe damage,
 * overlay rectangles and particles. The mod is loaded once as a client with a temporary config
 * folder. Before each test, buildTree rereads that config and rebuilds a 30-log trunk with 16
 * leaves in a fresh server world. fell posts a break on the lowest log, then posts world-tick,
 * client-tick and overlay events itself until a tick adds no drop.
 */
package com.selnotec.fallingtrees.events;

import static org.junit.Assert.*;

import com.selnotec.fallingtrees.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.ModLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class TreeFallHandlerTest {
	@ClassRule
	public static TemporaryFolder configDir = new TemporaryFolder();
	/**
	 * PLANKS sits on the top log at y 29, so it touches the trunk; the guard test also uses it as
	 * a start that is not a BlockLog.
	 */
	private static final BlockPos START = new BlockPos(0, 0, 0), PLANKS = new BlockPos(0, 30, 0);
	private final Minecraft minecraft = Minecraft.func_71410_x();
	private final EntityPlayer player = new EntityPlayer();
	private final File configFile = new File(configDir.getRoot(), "fallingtreesbyexampledev.cfg");
	private WorldServer world;

	@BeforeClass
	public static void loadMod() throws ReflectiveOperationException {
		ModLoader.load(FallingTreesMod.class, Side.CLIENT, configDir.getRoot());
	}

	/** Reloads the config, less sticks; builds 30 logs and 16 leaves, more than the 40 ticks, and planks on top. */
	@Before
	public void buildTree() {
		// Rereading the file resets ModConfig, so a setting that a test changes lasts only until
		// the next buildTree; stick drops are then turned off.
		ModConfig.loadConfig(new FMLPreInitializationEvent(configFile));
		ModConfig.stickDropChance = 0;
		// Minecraft is one shared instance, so its rectangles and particles are cleared here; the
		// new server world takes over dimension 0.
		world = new WorldServer(0);
		minecraft.field_71441_e = new WorldClient(0);
		minecraft.field_71456_v.drawn.clear();
		minecraft.field_71452_i.particles.clear();
		for (int i = 0; i < 46; i++) {
			// i below 30 puts logs at (0, i, 0); i from 30 to 45 puts leaves at (1, i - 30, 0),
			// beside the trunk from y 0 to 15.
			world.setBlock(new BlockPos(i / 30, i % 30, 0), i < 30 ? new BlockLog("log") : new BlockLeaves("leaves"));
		}
		world.setBlock(PLANKS, new Block("minecraft", "planks", net.minecraft.block.material.Material.field_151575_d, "axe", true));
		player.mainHand = new ItemStack(new Item("minecraft", "diamond_axe", "axe"));
	}

	private void post(World eventWorld, BlockPos broken, Event... events) {
		// The state is read from the server world even when eventWorld is the client one.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(eventWorld, broken, world.func_180495_p(broken), player));
		Arrays.stream(events).forEach(MinecraftForge.EVENT_BUS::post);
	}

	/** Breaks the lowest log, ticks till a tick drops nothing; answers how many ticks dropped. */
	private int fell() {
		post(world, START);
		for (int ticks = 0, drops = 0; ; ticks++) {
			Arrays.asList(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world), new TickEvent.ClientTickEvent(TickEvent.Phase.END),
					new RenderGameOverlayEvent.Post(new ScaledResolution(320, 240), RenderGameOverlayEvent.ElementType.ALL)).forEach(MinecraftForge.EVENT_BUS::post);
			// The left side is read before the assignment, so the old count is compared with the
			// new one; the result is how many ticks passed before one added nothing.
			if (drops == (drops = world.drops.size())) {
				return ticks;
			}
		}
	}

	@Test
	public void loadWritesEveryKeyWithItsDefaultAndReadsAnEditedFileBackClamped() throws Exception {
		String text = new String(Files.readAllBytes(configFile.toPath()), "UTF-8");
		assertEquals(18, text.split("\n").length); // 9 keys
		Files.write(configFile.toPath(), text.replace("includeLeaves=true", "includeLeaves=false").replace("destructionTicks=40", "destructionTicks=60")
				.replace("maxBlocks=800", "maxBlocks=5000").replaceAll("allowedTools=.*", "allowedTools=mymod:saw, minecraft:shears").getBytes("UTF-8"));
		buildTree();
		// The original text goes back before asserting, so later tests read the defaults even if
		// this one fails; maxBlocks comes back as 2000, the top of its range.
		Files.write(configFile.toPath(), text.getBytes("UTF-8"));
		assertEquals("false 60 2000 [mymod:saw, minecraft:shears]", ModConfig.includeLeaves + " " + ModConfig.destructionTicks + " "
				+ ModConfig.maxBlocks + " " + Arrays.toString(ModConfig.allowedTools));
	}

	@Test
	public void treeFallsOverTheConfiguredTicksWithAFillingBarDustAndLeafParticles() {
		List<int[]> drawn = minecraft.field_71456_v.drawn;
		assertEquals(40, fell());
		assertEquals("46 1 78", world.drops.size() + " " + player.mainHand.damage + " " + drawn.size());
		assertEquals("minecraft:textures/gui/bars.png", minecraft.func_110434_K().bound.toString());
		// From index 2, even entries are 100 wide, and each odd one, the fill, is no narrower than
		// the odd one before it.
		for (int i = 2; i < drawn.size(); i += 2) {
			assertTrue(drawn.get(i)[4] == 100 && drawn.get(i + 1)[4] >= drawn.get(i - 1)[4]);
		}
		assertTrue(drawn.get(drawn.size() - 1)[4] > drawn.get(1)[4]);
		assertFalse(minecraft.field_71441_e.particles.isEmpty() || minecraft.field_71452_i.particles.isEmpty());
		assertTrue(minecraft.field_71441_e.particles.stream().allMatch(pos -> pos.func_177958_n() == 0)); // on logs
	}

	@Test
	public void configAndEfficiencyChangeTheFall() {
		player.mainHand.enchantments.put(Enchantments.field_185305_q, 3);
		// The level-3 enchantment on the axe shortens the fall from 40 ticks to 25.
		assertEquals(25, fell());
		buildTree();
		ModConfig.includeLeaves = false;
		ModConfig.enablePhysics = true;
		ModConfig.enableHud = false;
		ModConfig.particleCount = 0;
		player.field_70177_z = 90;
		fell();
		assertEquals(30, world.drops.size());
		assertEquals(30, world.entities.size());
		assertEquals(-0.2, world.entities.get(29).field_70159_w, 1e-9);
		assertEquals(0, minecraft.field_71456_v.drawn.size() + minecraft.field_71441_e.particles.size() + minecraft.field_71452_i.particles.size());
		buildTree();
		ModConfig.maxBlocks = 100;
		fell();
		assertTrue(world.drops.size() < 30);
		buildTree();
		ModConfig.stickDropChance = 1;
		fell();
		// With a chance of 1, the test expects 16 sticks, as many as the leaf blocks built.
		assertEquals(16, world.drops.stream().filter(stack -> stack.func_77973_b() == Items.field_151055_y).count());
	}

	@Test
	public void guardsScheduleNothing() {
		ItemStack axe = player.mainHand;
		player.sneaking = true;
		post(world, START);
		player.sneaking = false;
		post(world, PLANKS);
		post(minecraft.field_71441_e, START);
		player.mainHand = new ItemStack(null);
		post(world, START);
		player.mainHand = new ItemStack(new Item("minecraft", "stick"));
		post(world, START, new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		assertEquals(0, world.drops.size() + axe.damage + player.mainHand.damage);
		// This item has no tool classes, yet breaking with it damages it once, so the tool guard
		// accepts it even though getToolClasses is empty.
		player.mainHand = new ItemStack(new Item("minecraft", "iron_axe"));
		post(world, START);
		assertEquals(1, player.mainHand.damage);
	}
}
