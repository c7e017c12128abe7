// Stand-in for Forge.
package net.minecraftforge.common;
import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new IEventBus() {
		private final List<Object[]> listeners = new ArrayList<>();
		public void register(Object target) {
			boolean isClass = target instanceof Class;
			Class<?> type = isClass ? (Class<?>) target : target.getClass();
			for (Method method : type.getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
					listeners.add(new Object[] {isClass ? null : target, method});
				}
			}
		}
		public boolean post(Event event) {
			for (Object[] listener : listeners) {
				try {
					if (((Method) listener[1]).getParameterTypes()[0].isInstance(event)) { ((Method) listener[1]).invoke(listener[0], event); }
				} catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
			}
			// Always false here; Forge returns whether a cancelable event was canceled.
			return false;
		}
	};
}
