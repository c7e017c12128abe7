// Stand-in for Minecraft.
package net.minecraft.client.particle;
import java.util.Random;
import net.minecraft.world.World;

public class Particle {
	protected double field_187123_c, field_187124_d, field_187125_e;
	protected double field_187126_f, field_187127_g, field_187128_h;
	protected double field_187129_i, field_187130_j, field_187131_k;
	protected int field_70546_d, field_70547_e;
	protected float field_70545_g, field_70544_f, field_70552_h, field_70553_i, field_70551_j;
	protected float field_82339_as = 1;
	protected boolean field_187132_l;
	protected Random field_187136_p = new Random();
	boolean expired;
	/**
	 * Keeps speeds exact; Minecraft's adds random spread.
	 */
	public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		field_187123_c = field_187126_f = x;
		field_187124_d = field_187127_g = y;
		field_187125_e = field_187128_h = z;
		field_187129_i = xSpeed;
		field_187130_j = ySpeed;
		field_187131_k = zSpeed;
	}
	public void func_70536_a(int index) {}
	public void func_187112_i() { expired = true; }
	public void func_187110_a(double x, double y, double z) { field_187126_f += x; field_187127_g += y; field_187128_h += z; }
	/**
	 * Empty, unlike Minecraft's, so particles never expire alone.
	 */
	public void func_189213_a() {}
}
