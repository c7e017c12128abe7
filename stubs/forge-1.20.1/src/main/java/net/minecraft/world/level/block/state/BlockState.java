// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values = new HashMap<>();
	public BlockState(Block block) { this.block = block; }
	public <T extends Comparable<T>> BlockState with(Property<T> property, T value) {
		BlockState state = new BlockState(block);
		state.values.putAll(values);
		state.values.put(property, value);
		return state;
	}
	public boolean m_204336_(TagKey<Block> tag) { return block.hasTag(tag); }
	public boolean m_61138_(Property<?> property) { return values.containsKey(property); }
	/**
	 * An unset property gives null here, while Minecraft throws IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
	public Block m_60734_() { return block; }
}
