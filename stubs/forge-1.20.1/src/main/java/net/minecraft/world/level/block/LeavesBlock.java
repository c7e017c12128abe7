// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LeavesBlock extends Block {
	public static final BooleanProperty f_54419_ = new BooleanProperty();
	public LeavesBlock(String descriptionId) { super(descriptionId, BlockTags.f_13035_); }
	/**
	 * Only this property is set; Minecraft's leaves have further state properties.
	 */
	@Override public BlockState state() { return super.state().with(f_54419_, false); }
}
