// Does the game's part: loads the 1.20.1 mod and breaks the lowest log of a small tree with an axe.
import com.selnotec.fallingtrees.FallingTrees;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class Example {
	public static void main(String[] args) {
		new FallingTrees(); // as Forge constructs the @Mod class
		Level level = new Level(false);
		Block log = new Block("block.minecraft.oak_log", BlockTags.f_13106_);
		LeavesBlock leaves = new LeavesBlock("block.minecraft.oak_leaves");
		for (int y = 0; y < 5; y++) {
			level.setBlock(new BlockPos(0, y, 0), log.state());
		}
		level.setBlock(new BlockPos(1, 5, 0), log.state()); // a branch touching the trunk only at an edge
		level.setBlock(new BlockPos(0, 5, 0), leaves.state());
		level.setBlock(new BlockPos(-1, 4, 0), leaves.state());
		level.setBlock(new BlockPos(0, 4, -1), leaves.state().with(LeavesBlock.f_54419_, true));
		level.setBlock(new BlockPos(-3, 0, 3), leaves.state()); // more than 4 from every log
		level.setBlock(new BlockPos(0, 4, 1), new Block("block.orchard.walnut").state());
		level.setBlock(new BlockPos(1, 0, 0), new Block("block.minecraft.stone").state());

		BlockPos start = new BlockPos(0, 0, 0);
		Player player = new Player(new ItemStack(new AxeItem()), false);
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, start, level.m_8055_(start), player));
		level.m_46953_(start, true, player); // then the game breaks the start log itself
		System.out.print("Blocks left:");
		for (BlockPos pos : BlockPos.m_121976_(-3, 0, -3, 3, 6, 3)) {
			if (!level.m_8055_(pos).m_60734_().m_7705_().endsWith(".air")) {
				System.out.print(" " + level.m_8055_(pos).m_60734_().m_7705_() + " at " + pos);
			}
		}
		System.out.println("\nDrops in order:");
		level.drops.forEach(drop -> System.out.println("  " + drop.block() + " from " + drop.pos()));
	}
}
