// Stand-in for Minecraft.
package net.minecraft.block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
	private static int nextId;
	private final int id = nextId++;
	private final Material material;
	private final String harvestTool;
	private final Item item;
	private final IBlockState defaultState;
	public Block(String namespace, String path, Material material, String harvestTool, boolean fullBlock) {
		this.material = material;
		this.harvestTool = harvestTool;
		this.item = new Item(namespace, path);
		this.defaultState = new IBlockState() {
			public Block func_177230_c() { return Block.this; }
			public boolean func_185917_h() { return fullBlock; }
		};
	}
	public IBlockState func_176223_P() { return defaultState; }
	public Material func_149688_o(IBlockState state) { return material; }
	public String getHarvestTool(IBlockState state) { return harvestTool; }
	public ResourceLocation getRegistryName() { return item.getRegistryName(); }
	/**
	 * Always records the block's own item in world.drops, where Minecraft spawns the block's
	 * actual drops as item entities.
	 */
	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { func_180635_a(world, pos, new ItemStack(item)); }
	public static int func_149682_b(Block block) { return block.id; }
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) { world.drops.add(stack); }
}
