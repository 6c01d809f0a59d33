/*
 * Per-player animatable whose controllers come from the shared
 * AbstractClientPlayerUtils.controllers map, each bound to this player.
 */
package su.ixneren.model.client.misc;

import java.util.Map;
import java.util.function.BiFunction;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.entity.AbstractClientPlayer;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.model.client.util.AbstractClientPlayerUtils;

@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public class PlayerAnimatableImpl implements PlayerAnimatable {

    /**
     * One factory per player keeps each player's animation data separate.
     */
    @Getter
    public final AnimationFactory factory = new AnimationFactory(this);

    @Getter
    public final AbstractClientPlayer player;

    @Override
    public void registerControllers(AnimationData data) {
        for (Map.Entry<String, BiFunction<AnimationEvent<?>, AbstractClientPlayer, PlayState>> entry : AbstractClientPlayerUtils.controllers.entrySet()) {
            // Adds one controller per map entry, named by the key, with transition length 0. Its
            // predicate passes the event plus this player to the stored function.
            data.addAnimationController(new AnimationController<>(this, entry.getKey(), 0, event -> entry.getValue().apply(event, player)));
        }
    }
}
