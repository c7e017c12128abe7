/*
 * Entry point Forge loads for Minecraft 1.12.2. Pre-initialization fills ModConfig from the
 * suggested config file, and initialization then calls init on whichever proxy Forge injected for
 * the running side.
 */
package com.selnotec.fallingtrees;

import com.selnotec.fallingtrees.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(
	modid = FallingTreesMod.MODID,
	name = FallingTreesMod.NAME,
	version = FallingTreesMod.VERSION,
	acceptedMinecraftVersions = "[1.12.2]"
)
public class FallingTreesMod {
	public static final String MODID = "fallingtreesbyexampledev";
	public static final String NAME = "Falling Trees";
	public static final String VERSION = "1.2-optimized";

	@Mod.Instance(MODID)
	public static FallingTreesMod instance;

	@SidedProxy(
		clientSide = "com.selnotec.fallingtrees.proxy.ClientProxy",
		serverSide = "com.selnotec.fallingtrees.proxy.CommonProxy"
	)
	public static CommonProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Сразу загружаем конфиг
		ModConfig.loadConfig(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init();
	}
}
