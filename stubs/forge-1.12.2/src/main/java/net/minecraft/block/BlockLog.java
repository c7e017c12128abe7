// Stand-in for Minecraft.
package net.minecraft.block;
import net.minecraft.block.material.Material;

/**
 * Concrete here, abstract in Minecraft.
 */
public class BlockLog extends Block {
	public BlockLog(String path) { super("minecraft", path, Material.field_151575_d, "axe", true); }
}
