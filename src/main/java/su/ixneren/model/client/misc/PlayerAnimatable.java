/*
 * Ties a GeckoLib animatable to one client player and creates it lazily on that player.
 */
package su.ixneren.model.client.misc;

import net.minecraft.client.entity.AbstractClientPlayer;

import software.bernie.geckolib3.core.IAnimatable;

public interface PlayerAnimatable extends IAnimatable {

    AbstractClientPlayer getPlayer();

    /**
     * Creates the impl on first use and stores it on the player, so later calls return the same
     * object. The player must implement ExtendedAbstractClientPlayer, and the slot must hold null
     * or a PlayerAnimatableImpl, or a ClassCastException is thrown.
     */
    static PlayerAnimatable get(AbstractClientPlayer player) {
        ExtendedAbstractClientPlayer api = (ExtendedAbstractClientPlayer) player;
        PlayerAnimatableImpl instance = (PlayerAnimatableImpl) api.getMetaModel$animatable();
        if (instance == null) {
            instance = new PlayerAnimatableImpl(player);
            api.setMetaModel$animatable(instance);
        }
        return instance;
    }
}
