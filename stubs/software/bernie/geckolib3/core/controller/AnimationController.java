// Stand-in for GeckoLib 3's AnimationController (GeckoLib is not served). Each tick its predicate runs: STOP leaves
// it Stopped; an animation set by the predicate starts when it differs from the current one or a reload was asked
// for, and runs for its length, then starts over when it loops or stops. Bones are not animated.
package software.bernie.geckolib3.core.controller;

import java.util.Map;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimationController<T extends IAnimatable> {

    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final IAnimationPredicate<T> animationPredicate;
    private AnimationState animationState = AnimationState.Stopped;
    private AnimationBuilder currentAnimationBuilder;
    private Animation currentAnimation;
    private boolean needsAnimationReload;
    private boolean justStarted;
    private boolean currentLoops;
    private double tickOffset;

    /**
     * The transitionLengthTicks argument is ignored in this stub, so a controller never enters the
     * Transitioning state, unlike GeckoLib, which blends into a newly set animation over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        if (builder.equals(currentAnimationBuilder) && !needsAnimationReload) return;
        currentAnimationBuilder = builder;
        needsAnimationReload = false;
        justStarted = true;
    }

    public void markNeedsReload() {
        needsAnimationReload = true;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public void process(double tick, AnimationEvent event, AnimatedGeoModel model) {
        event.setController(this);
        if (animationPredicate.test((AnimationEvent<T>) event) == PlayState.STOP || currentAnimationBuilder == null) {
            animationState = AnimationState.Stopped;
            return;
        }
        if (justStarted) {
            justStarted = false;
            // Only the first entry of the builder is ever played here, unlike GeckoLib, which
            // plays the listed animations one after another.
            Map.Entry<String, Boolean> first = currentAnimationBuilder.getRawAnimationList().get(0);
            currentAnimation = model.getAnimation(first.getKey(), animatable);
            currentLoops = first.getValue();
            tickOffset = tick;
            animationState = currentAnimation == null ? AnimationState.Stopped : AnimationState.Running;
        }
        if (animationState != AnimationState.Running) return;
        if (tick - tickOffset >= currentAnimation.animationLength) {
            if (currentLoops) tickOffset = tick;
            else animationState = AnimationState.Stopped;
        }
    }
}
