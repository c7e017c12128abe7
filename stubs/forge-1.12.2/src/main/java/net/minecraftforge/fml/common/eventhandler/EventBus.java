// Stand-in for FML.
package net.minecraftforge.fml.common.eventhandler;
import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<>();
	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				listeners.add(new Object[] {target, method});
			}
		}
	}
	public boolean post(Event event) {
		for (Object[] listener : listeners) {
			try {
				if (((Method) listener[1]).getParameterTypes()[0].isInstance(event)) { ((Method) listener[1]).invoke(listener[0], event); }
			} catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		}
		// Always false here; FML returns whether a cancelable event was canceled.
		return false;
	}
}
