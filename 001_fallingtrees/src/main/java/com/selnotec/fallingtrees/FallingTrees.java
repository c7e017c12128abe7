/*
 * Registers TreeFeller's static event handlers on the Forge event bus when the mod is constructed.
 */
package com.selnotec.fallingtrees;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("fallingtrees")
public class FallingTrees {
    public FallingTrees() {
        MinecraftForge.EVENT_BUS.register(TreeFeller.class);
    }
}
