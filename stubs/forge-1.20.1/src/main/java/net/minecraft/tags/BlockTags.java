// Stand-in for Minecraft.
package net.minecraft.tags;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	/**
	 * Unlike Minecraft's, these keys carry no registry or name.
	 */
	public static final TagKey<Block> f_13106_ = new TagKey<>();
	public static final TagKey<Block> f_13035_ = new TagKey<>();
}
