/*
 * Registers one TreeFallHandler on the Forge event bus when init is called.
 */
package com.selnotec.fallingtrees.proxy;

import com.selnotec.fallingtrees.events.TreeFallHandler;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
	public void init() {
		MinecraftForge.EVENT_BUS.register(new TreeFallHandler());
	}
}
