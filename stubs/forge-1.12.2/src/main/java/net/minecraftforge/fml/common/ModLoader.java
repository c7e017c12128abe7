// Stand-in for FML's mod loading.
package net.minecraftforge.fml.common;
import java.io.File;
import java.lang.reflect.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.relauncher.Side;

public class ModLoader {
	public static <T> T load(Class<T> modClass, Side side, File configDir) throws ReflectiveOperationException {
		T mod = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(mod, mod);
			} else if (proxy != null) {
				field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
		}
		File configFile = new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg");
		// Only pre-initialization and initialization are sent, in that order; FML also sends
		// post-initialization and later lifecycle events.
		for (Object event : new Object[] {new FMLPreInitializationEvent(configFile), new FMLInitializationEvent()}) {
			for (Method method : modClass.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) { method.invoke(mod, event); }
			}
		}
		return mod;
	}
}
