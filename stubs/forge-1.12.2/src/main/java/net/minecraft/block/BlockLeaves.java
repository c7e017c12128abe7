// Stand-in for Minecraft.
package net.minecraft.block;
import net.minecraft.block.material.Material;

/**
 * Concrete here, abstract in Minecraft.
 */
public class BlockLeaves extends Block {
	public BlockLeaves(String path) { super("minecraft", path, Material.field_151584_j, null, false); }
}
