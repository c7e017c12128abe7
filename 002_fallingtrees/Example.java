// Does the game's part: loads the 1.12.2 mod as a client, breaks a log with an iron axe and ticks till the tree has fallen.
import com.selnotec.fallingtrees.FallingTreesMod;

import java.io.File;
import java.util.*;

import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.ModLoader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Runs the felling end to end by hand: it builds a small tree and posts one break event. It then
 * drives the world ticks, client ticks and overlay renders itself, printing per tick what broke,
 * the bar fill and the particle counts.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		System.out.println((new File("config", FallingTreesMod.MODID + ".cfg").exists() ? "Reading" : "Writing") + " the config file");
		ModLoader.load(FallingTreesMod.class, Side.CLIENT, new File("config"));
		// The server world must exist first: it registers under dimension 0, and the client world
		// reads its blocks from whatever is registered there.
		WorldServer world = new WorldServer(0);
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.field_71441_e = new WorldClient(0);
		Map<BlockPos, Block> tree = new LinkedHashMap<>();
		for (int y = 0; y < 6; y++) {
			tree.put(new BlockPos(0, y, 0), new BlockLog("log"));
			// Leaves alternate sides, two per height: y 0 puts one at (-1, 3, 0), y 1 puts one at
			// (1, 3, 0), and so on up to y 5 at (1, 5, 0).
			tree.put(new BlockPos(y % 2 * 2 - 1, y / 2 + 3, 0), new BlockLeaves("leaves"));
		}
		tree.put(new BlockPos(1, 2, 0), new Block("harvestcraft", "pamapple", new Material(), null, false));
		tree.put(new BlockPos(1, 0, 0), new Block("minecraft", "planks", Material.field_151575_d, "axe", true));
		tree.forEach(world::setBlock);

		EntityPlayer player = new EntityPlayer();
		player.mainHand = new ItemStack(new Item("minecraft", "iron_axe", "axe"));
		// Only the event is posted; the start log itself stays in the world.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, new BlockPos(0, 0, 0), world.func_180495_p(new BlockPos(0, 0, 0)), player));
		GuiIngame gui = minecraft.field_71456_v;
		// broke starts at -1 so the loop runs until a full tick breaks nothing.
		for (int tick = 1, broke = -1; broke != 0; tick++) {
			int left = tree.size(), drawn = gui.drawn.size(), dust = minecraft.field_71441_e.particles.size();
			Arrays.asList(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world), new TickEvent.ClientTickEvent(TickEvent.Phase.END),
					new RenderGameOverlayEvent.Post(new ScaledResolution(320, 240), RenderGameOverlayEvent.ElementType.ALL)).forEach(MinecraftForge.EVENT_BUS::post);
			minecraft.field_71452_i.func_78868_a();
			// A block counts as broken once its position holds some other block, air included.
			tree.keySet().removeIf(pos -> world.func_180495_p(pos).func_177230_c() != tree.get(pos));
			broke = left - tree.size();
			// Index 4 of the second rectangle drawn this tick is its width, printed as the bar
			// fill out of 100; when no rectangle was drawn this tick, it prints gone.
			System.out.printf("tick %d: %d broken, bar %s, %d dust, %d leaf particles alive%n", tick, broke, gui.drawn.size() > drawn
					? gui.drawn.get(drawn + 1)[4] + "/100" : "gone", minecraft.field_71441_e.particles.size() - dust, minecraft.field_71452_i.particles.size());
		}
		System.out.print("Blocks left:");
		tree.forEach((pos, block) -> System.out.print(" " + block.getRegistryName() + " at " + pos));
		System.out.print("\nItems dropped:");
		world.drops.forEach(stack -> System.out.print(" " + stack.func_77973_b().getRegistryName()));
		System.out.println("\nEntities spawned: " + world.entities.size() + "; axe damage " + player.mainHand.damage);
	}
}
