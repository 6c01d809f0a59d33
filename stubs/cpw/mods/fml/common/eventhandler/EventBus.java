// Stand-in for FML's EventBus (Forge is not served): calls each registered @SubscribeEvent method whose parameter
// type the posted event is an instance of, in registration order; a cancelled event skips the later handlers that
// don't receive cancelled events.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                listeners.add(new Object[]{target, method});
            }
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener[0] == target);
    }

    /**
     * Returns whether the event ended cancelled.
     */
    public boolean post(Event event) {
        // Handlers run in registration order only; FML also orders them by the priority given in
        // @SubscribeEvent.
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (event.isCanceled() && !method.getAnnotation(SubscribeEvent.class).receiveCanceled()) continue;
            try {
                method.invoke(listener[0], event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
