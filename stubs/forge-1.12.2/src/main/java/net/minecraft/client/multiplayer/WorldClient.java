// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class WorldClient extends World {
	public WorldClient(int dimension) { super(dimension, true); }
	/**
	 * Reads the server world, not synced data.
	 */
	@Override public IBlockState func_180495_p(BlockPos pos) { return DimensionManager.getWorld(field_73011_w.getDimension()).func_180495_p(pos); }
}
