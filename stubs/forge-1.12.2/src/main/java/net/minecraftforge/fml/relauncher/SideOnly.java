// Stand-in for FML.
package net.minecraftforge.fml.relauncher;
public @interface SideOnly {
	Side value();
}
