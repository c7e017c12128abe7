// Stand-in for Minecraft.
package net.minecraft.item;
import java.util.*;
import net.minecraft.util.ResourceLocation;

public class Item {
	private final ResourceLocation registryName;
	private final Set<String> toolClasses;
	/**
	 * Tool classes are fixed here; Forge sets them via setHarvestLevel.
	 */
	public Item(String namespace, String path, String... toolClasses) {
		this.registryName = new ResourceLocation(namespace, path);
		this.toolClasses = new HashSet<>(Arrays.asList(toolClasses));
	}
	public Set<String> getToolClasses(ItemStack stack) { return toolClasses; }
	public ResourceLocation getRegistryName() { return registryName; }
}
