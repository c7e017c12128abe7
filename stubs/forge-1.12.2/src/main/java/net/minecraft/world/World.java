// Stand-in for Minecraft.
package net.minecraft.world;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;

public abstract class World {
	private static final IBlockState AIR = new Block("minecraft", "air", new Material(), null, false).func_176223_P();
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	public final List<ItemStack> drops = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<BlockPos> particles = new ArrayList<>();
	protected World(int dimension, boolean remote) { field_73011_w = new WorldProvider(dimension); field_72995_K = remote; }
	public void setBlock(BlockPos pos, Block block) { states.put(pos, block.func_176223_P()); }
	public IBlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, AIR); }
	public boolean func_175698_g(BlockPos pos) { return states.remove(pos) != null; }
	public boolean func_72838_d(Entity entity) { return entities.add(entity); }
	/**
	 * Silent here; Minecraft plays it to nearby players.
	 */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	/**
	 * Stores only the floored position; Minecraft shows a particle instead.
	 */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) { particles.add(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))); }
}
