// Stand-in for Minecraft.
package net.minecraft.entity.item;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {
	/**
	 * Ignores all its arguments.
	 */
	public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {}
}
