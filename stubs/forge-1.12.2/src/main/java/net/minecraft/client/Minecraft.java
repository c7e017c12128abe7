// Stand-in for Minecraft.
package net.minecraft.client;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	/**
	 * Exists on class load; Minecraft's is set by its constructor.
	 */
	private static final Minecraft instance = new Minecraft();
	private final TextureManager textureManager = new TextureManager();
	public WorldClient field_71441_e;
	public final GuiIngame field_71456_v = new GuiIngame();
	public final ParticleManager field_71452_i = new ParticleManager();
	public static Minecraft func_71410_x() { return instance; }
	public TextureManager func_110434_K() { return textureManager; }
}
