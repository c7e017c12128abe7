// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
	public BlockPos m_7949_() { return this; }
	public static Iterable<BlockPos> m_121940_(BlockPos first, BlockPos second) {
		return m_121976_(first.m_123341_(), first.m_123342_(), first.m_123343_(),
				second.m_123341_(), second.m_123342_(), second.m_123343_());
	}
	public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
		// Fresh objects in an eager list; Minecraft instead lazily yields one reused mutable
		// position.
		List<BlockPos> box = new ArrayList<>();
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) { box.add(new BlockPos(x, y, z)); }
			}
		}
		return box;
	}
}
