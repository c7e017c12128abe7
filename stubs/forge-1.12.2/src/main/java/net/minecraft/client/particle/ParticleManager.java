// Stand-in for Minecraft.
package net.minecraft.client.particle;
import java.util.*;

public class ParticleManager {
	public final List<Particle> particles = new ArrayList<>();
	/**
	 * Added at once here, while Minecraft queues new particles until its next update.
	 */
	public void func_78873_a(Particle particle) { particles.add(particle); }
	public void func_78868_a() { particles.forEach(Particle::func_189213_a); particles.removeIf(particle -> particle.expired); }
}
