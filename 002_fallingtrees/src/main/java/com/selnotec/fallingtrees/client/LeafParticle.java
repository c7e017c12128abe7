/*
 * Particle spawned at leaf positions while a tree is pending. The constructor randomizes several
 * fields from field_187136_p, keeps a twentieth of the given x and z speeds, and starts
 * field_187130_j between -0.05 and -0.15. Each func_189213_a call then advances it.
 */
package com.selnotec.fallingtrees.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LeafParticle extends Particle {
	public LeafParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(world, x, y, z, xSpeed, ySpeed, zSpeed);
		this.func_70536_a(19); // Индекс текстуры в атласе частиц
		// 40 + nextInt(20) gives a value from 40 to 59, which func_189213_a compares against
		// field_70546_d.
		this.field_70547_e = 40 + this.field_187136_p.nextInt(20);
		this.field_70545_g = 0.05f;
		this.field_70544_f = 0.5f + this.field_187136_p.nextFloat() * 0.5f;
		this.field_70552_h = 0.2f + this.field_187136_p.nextFloat() * 0.3f;
		this.field_70553_i = 0.5f + this.field_187136_p.nextFloat() * 0.3f;
		this.field_70551_j = 0.1f;
		this.field_187129_i = xSpeed * 0.05;
		this.field_187130_j = -0.05 - this.field_187136_p.nextFloat() * 0.1;
		this.field_187131_k = zSpeed * 0.05;
	}

	@Override
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		
		if (this.field_70546_d++ >= this.field_70547_e || this.field_187132_l) {
			this.func_187112_i();
		}
		
		this.field_187130_j -= 0.004 * this.field_70545_g;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		// Over the last fifth of field_70547_e field_82339_as drops by 0.05 per call. For example,
		// when field_70547_e is 50 this starts once field_70546_d exceeds 40.
		if (this.field_70546_d > this.field_70547_e * 0.8) {
			this.field_82339_as -= 0.05f;
		}
	}
}
