// Stand-in for Minecraft.
package net.minecraft.client.gui;
import java.util.*;

public class Gui {
	public final List<int[]> drawn = new ArrayList<>();
	/**
	 * Records rectangles instead of drawing.
	 */
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
		drawn.add(new int[] {x, y, textureX, textureY, width, height});
	}
}
