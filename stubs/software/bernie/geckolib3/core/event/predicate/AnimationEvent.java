// Stand-in for GeckoLib 3's AnimationEvent (GeckoLib is not served): what a controller's predicate is given.
package software.bernie.geckolib3.core.event.predicate;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

@Getter
public class AnimationEvent<T extends IAnimatable> {

    private final T animatable;
    /**
     * No getAnimationTick() is generated here, unlike GeckoLib's class, which has one, so callers
     * must read the public animationTick field.
     */
    @Getter(AccessLevel.NONE)
    public double animationTick;
    private final float limbSwing;
    private final float limbSwingAmount;
    private final float partialTick;
    private final boolean isMoving;
    @Getter(AccessLevel.NONE)
    private final List<Object> extraData;
    @Setter
    protected AnimationController<T> controller;

    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
        this.animatable = animatable;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
        this.extraData = extraData;
    }

    @SuppressWarnings("unchecked")
    public <D> List<D> getExtraDataOfType(Class<D> type) {
        List<D> matches = new ArrayList<>();
        for (Object data : extraData) {
            if (type.isInstance(data)) matches.add((D) data);
        }
        return matches;
    }
}
