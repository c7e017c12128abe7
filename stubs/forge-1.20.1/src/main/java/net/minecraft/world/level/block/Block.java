// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final String descriptionId;
	private final Set<TagKey<Block>> tags;
	@SafeVarargs
	public Block(String descriptionId, TagKey<Block>... tags) { this.descriptionId = descriptionId; this.tags = Set.of(tags); }
	public boolean hasTag(TagKey<Block> tag) { return tags.contains(tag); }
	public BlockState state() { return new BlockState(this); }
	public String m_7705_() { return descriptionId; }
}
