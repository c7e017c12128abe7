// Stand-in for Minecraft.
package net.minecraft.entity;
import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
	public ItemStack mainHand = new ItemStack(null);
	public ItemStack func_184614_ca() { return mainHand; }
}
