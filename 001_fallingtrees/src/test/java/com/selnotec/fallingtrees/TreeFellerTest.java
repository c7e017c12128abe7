/*
 * Tests the 1.20.1 mod's tree felling by posting a BreakEvent on the Forge bus and reading the
 * Level's drops list. The mod is constructed once before all tests, and each test builds its own
 * tree. Only the event is posted and the start log is never removed, so it is not expected among
 * the drops.
 */
package com.selnotec.fallingtrees;

import static org.junit.Assert.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.*;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class TreeFellerTest {
	private static final Block LOG = new Block("block.minecraft.oak_log", BlockTags.f_13106_);
	private static final BlockPos START = new BlockPos(0, 0, 0);

	@BeforeClass
	public static void loadMod() {
		new FallingTrees();
	}

	private static Level breakAt(Level level, BlockPos pos, Item tool, boolean crouching) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), new Player(new ItemStack(tool), crouching)));
		return level;
	}

	/** A trunk of 5 logs, a branch log joined at an edge, natural, persistent and far leaves, and a coconut. */
	private static Level tree(boolean clientSide) {
		Level level = new Level(clientSide);
		LeavesBlock leaves = new LeavesBlock("block.minecraft.oak_leaves");
		for (int y = 0; y < 5; y++) {
			level.setBlock(new BlockPos(0, y, 0), LOG.state());
		}
		// This branch touches the top trunk log only at an edge, yet the first test expects it
		// felled first, at height 5.
		level.setBlock(new BlockPos(1, 5, 0), LOG.state());
		level.setBlock(new BlockPos(0, 5, 0), leaves.state());
		level.setBlock(new BlockPos(0, 4, -1), leaves.state().with(LeavesBlock.f_54419_, true));
		level.setBlock(new BlockPos(3, 0, 3), leaves.state());
		level.setBlock(new BlockPos(-1, 3, 0), new Block("block.orchard.coconut").state());
		return level;
	}

	@Test
	public void fellsConnectedLogsHighestFirstThenLeavesAndFruitInReach() {
		List<Level.Drop> drops = breakAt(tree(false), START, new AxeItem(), false).drops;
		assertEquals("[5, 4, 3, 2, 1]", drops.stream().limit(5).map(drop -> drop.pos().m_123342_()).toList().toString());
		// After the logs, only the natural leaves and the coconut near the trunk drop; the
		// f_54419_ leaves and the far ones at (3, 0, 3) do not.
		assertEquals(Set.of(new BlockPos(0, 5, 0), new BlockPos(-1, 3, 0)), drops.stream().skip(5).map(Level.Drop::pos).collect(Collectors.toSet()));
	}

	@Test
	public void guardsLeaveEverythingStanding() {
		// Each line trips one guard: a client-side level, a crouching player, a plain Item, and a
		// start position that holds no block.
		assertEquals(0, breakAt(tree(true), START, new AxeItem(), false).drops.size());
		assertEquals(0, breakAt(tree(false), START, new AxeItem(), true).drops.size());
		assertEquals(0, breakAt(tree(false), START, new Item(), false).drops.size());
		assertEquals(0, breakAt(tree(false), new BlockPos(1, 0, 0), new AxeItem(), false).drops.size());
	}
}
