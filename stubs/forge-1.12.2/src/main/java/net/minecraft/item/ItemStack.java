// Stand-in for Minecraft.
package net.minecraft.item;
import java.util.*;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
	private final Item item;
	public int damage;
	public final Map<Enchantment, Integer> enchantments = new HashMap<>();
	public ItemStack(Item item) { this.item = item; }
	public boolean func_190926_b() { return item == null; }
	public Item func_77973_b() { return item; }
	/**
	 * Only adds, without Minecraft's Unbreaking or breaking.
	 */
	public void func_77972_a(int amount, EntityLivingBase entity) { damage += amount; }
}
