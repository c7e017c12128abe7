// Stand-in for Forge.
package net.minecraftforge.common;
import java.util.*;
import net.minecraft.world.WorldServer;

public class DimensionManager {
	private static final Map<Integer, WorldServer> worlds = new HashMap<>();
	/**
	 * A null world stays mapped here, while Forge removes the entry instead.
	 */
	public static void setWorld(int dimension, WorldServer world) { worlds.put(dimension, world); }
	public static WorldServer getWorld(int dimension) { return worlds.get(dimension); }
}
