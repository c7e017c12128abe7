// Stand-in for Minecraft.
package net.minecraft.entity.player;
import net.minecraft.entity.EntityLivingBase;

public class EntityPlayer extends EntityLivingBase {
}
