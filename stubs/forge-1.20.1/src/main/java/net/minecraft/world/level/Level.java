// Stand-in for Minecraft.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
	private static final BlockState AIR = new Block("block.minecraft.air").state();
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	public final List<Drop> drops = new ArrayList<>();
	public record Drop(BlockPos pos, String block) {}
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public void setBlock(BlockPos pos, BlockState state) { states.put(pos, state); }
	public boolean m_5776_() { return clientSide; }
	public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, AIR); }
	public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
		BlockState state = states.remove(pos);
		// Here a drop only records the block's description id in drops; Minecraft spawns item
		// entities in the world instead.
		if (state != null && drop) { drops.add(new Drop(pos, state.m_60734_().m_7705_())); }
		return state != null;
	}
}
