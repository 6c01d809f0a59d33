// Stand-in for GeckoLib 3's AnimationData (GeckoLib is not served): one animatable's controllers and tick.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.animation.AnimationTicker;
import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * Holds only the controllers and tick; GeckoLib's AnimationData also keeps bone snapshots and a
 * reset speed.
 */
public class AnimationData {

    public double tick;
    public boolean shouldPlayWhilePaused;
    public AnimationTicker ticker;
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController controller) {
        animationControllers.put(controller.getName(), controller);
        return controller;
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return animationControllers;
    }
}
