// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
	private final ItemStack mainHand;
	private final boolean crouching;
	/**
	 * Both values stay fixed here; Minecraft's player updates them during play.
	 */
	public Player(ItemStack mainHand, boolean crouching) { this.mainHand = mainHand; this.crouching = crouching; }
	public boolean m_6047_() { return crouching; }
	public ItemStack m_21205_() { return mainHand; }
}
