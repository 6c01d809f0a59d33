/*
 * Getter and setter for a per-player slot where PlayerAnimatable.get caches its instance.
 */
package su.ixneren.model.client.misc;

public interface ExtendedAbstractClientPlayer {

    Object getMetaModel$animatable();

    void setMetaModel$animatable(Object animatable);
}
