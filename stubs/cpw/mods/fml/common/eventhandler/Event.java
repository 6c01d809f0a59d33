// Stand-in for FML's event base (Forge is not served): an event may be cancelled when its class is @Cancelable.
package cpw.mods.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException("Cannot cancel " + getClass().getName());
        canceled = cancel;
    }
}
