// Stand-in for GeckoLib 3's AnimationState (GeckoLib is not served).
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running,
    Transitioning,
    Stopped
}
