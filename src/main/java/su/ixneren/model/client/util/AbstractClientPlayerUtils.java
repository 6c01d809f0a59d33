/*
 * Supplies the GeckoLib animation predicates used for client players. Each entry in controllers
 * maps a controller id to a function that picks an animation from an AnimationEvent and a player,
 * then returns whether that controller keeps playing. Every registered function first reloads a
 * stopped controller and then runs its own logic. Emotions arrive through player2anim, which the
 * emotion predicate drains.
 */
package su.ixneren.model.client.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import lombok.experimental.UtilityClass;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityOtherPlayerMP;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

@UtilityClass
public class AbstractClientPlayerUtils {

    /**
     * Pending one-shot emotion names per player key. Each entry is removed the first time the
     * emotion predicate reads it.
     */
    public static final Map<UUID, String> player2anim = new HashMap<>();
    /**
     * Insertion-ordered, so iteration yields swing, move, emotion in the order they are registered
     * below.
     */
    public static final Map<String, BiFunction<AnimationEvent<?>, AbstractClientPlayer, PlayState>> controllers = new LinkedHashMap<>();

    static {
        registerPredicate("swing", AbstractClientPlayerUtils::predicateSwing);
        registerNamePredicate("move", AbstractClientPlayerUtils::predicateMove);
        registerNamePredicate("emotion", AbstractClientPlayerUtils::predicateEmotion);
    }

    private void registerPredicate(String id, BiFunction<AnimationEvent<?>, AbstractClientPlayer, PlayState> function) {
        controllers.put(id, (event, player) -> {
            preEvent(event);
            return function.apply(event, player);
        });
    }

    /**
     * Adapts a function that picks a name. Null stops the controller. An empty string continues
     * whatever is already set. Any other name is set as a non-looping animation before continuing.
     */
    private void registerNamePredicate(String id, BiFunction<AnimationEvent<?>, AbstractClientPlayer, String> function) {
        registerPredicate(id, (event, player) -> {
            String animName = function.apply(event, player);
            if (animName != null) {
                if (!animName.isEmpty())
                    event.getController().setAnimation(new AnimationBuilder().addAnimation(animName, false));
                return PlayState.CONTINUE;
            }

            return PlayState.STOP;
        });
    }

    /**
     * Runs before every predicate, so a controller that has reached the Stopped state is flagged
     * for reload before a new animation is chosen.
     */
    private void preEvent(AnimationEvent<?> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped)
            event.getController().markNeedsReload();
    }

    private <E extends IAnimatable> String predicateEmotion(AnimationEvent<E> event, AbstractClientPlayer player) {
        String name = player2anim.remove(player.func_110124_au());
        // Returning an empty string rather than null keeps the emotion controller running when
        // nothing is queued, without replacing its current animation.
        return name == null ? "" : name;
    }

    /**
     * Moving takes priority, then airborne, then the standing sneak pose. The method returns null
     * when none applies, which stops the move controller.
     */
    private <E extends IAnimatable> String predicateMove(AnimationEvent<E> event, AbstractClientPlayer player) {
        if (event.isMoving()) {
            if (player.func_70093_af())
                return "sneak";
            else if (player.func_70051_ag())
                return "run";
            else
                return "walk";
        }

        // For any other player type, field_70122_E being false is all that selects jump.
        if (player instanceof EntityOtherPlayerMP) {
            // Airborne state of other players is estimated from the terrain height around them
            EntityOtherPlayerMP otherPlayer = (EntityOtherPlayerMP) player;
            double max = -100D;

            // Scans block columns between the floor and ceil of the position minus 0.5. An x of
            // 10.3 gives 9.8, so columns 9 and 10; an x of 10.5 gives exactly 10, so one column.
            // The highest func_72976_f over up to four columns goes into max, which starts at -100
            // so any value replaces it.
            for (int x = (int) Math.floor(otherPlayer.field_70165_t - 0.5D);
                 x <= (int) Math.ceil(otherPlayer.field_70165_t - 0.5D);
                 x++
            ) {
                for (int z = (int) Math.floor(otherPlayer.field_70161_v - 0.5D);
                     z <= (int) Math.ceil(otherPlayer.field_70161_v - 0.5D);
                     z++
                ) {
                    max = Math.max(max, otherPlayer.field_70170_p.func_72976_f(x, z));
                }
            }

            // Counts as jumping only when field_70163_u sits at least 0.1 above that highest
            // value.
            if ((otherPlayer.field_70163_u - max) >= 0.1)
                return "jump";
        } else if (!player.field_70122_E)
            return "jump";

        // Only reached when neither moving nor airborne.
        if (player.func_70093_af())
            return "sneaking";
        return null;
    }


    /**
     * Plays use_righthand once while shouldUseRightHand holds, and stops the swing controller
     * otherwise.
     */
    private <E extends IAnimatable> PlayState predicateSwing(AnimationEvent<E> event, AbstractClientPlayer player) {
        if (AbstractClientPlayerUtils.shouldUseRightHand(player)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("use_righthand", false));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    public static boolean shouldUseRightHand(AbstractClientPlayer entity) {
        return entity.field_70733_aJ > 0F;
    }
}
