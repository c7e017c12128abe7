// Stand-in for Minecraft.
package net.minecraft.entity;
public class Entity {
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z;
	public boolean sneaking;
	public boolean func_70093_af() { return sneaking; }
}
