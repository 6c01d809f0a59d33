// Stand-in for GeckoLib 3's AnimationProcessor (GeckoLib is not served): the bones of the model in use, and the tick
// that puts them back to the model file's pose and runs every controller of an animatable.
package software.bernie.geckolib3.core.processor;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimationProcessor {

    private final AnimatedGeoModel model;
    private final List<IBone> modelRendererList = new ArrayList<>();

    public AnimationProcessor(AnimatedGeoModel model) {
        this.model = model;
    }

    /**
     * The parser and crashWhenCantFindBone arguments are ignored in this stub, unlike GeckoLib,
     * whose processor evaluates the keyframes and applies them to the bones.
     */
    public void tickAnimation(IAnimatable entity, Integer uniqueID, double seekTime, AnimationEvent event, MolangParser parser, boolean crashWhenCantFindBone) {
        for (IBone bone : modelRendererList) bone.resetToInitialPose();
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(seekTime, event, model);
        }
    }

    /**
     * Sets the Molang queries for this frame; the stand-in evaluates no Molang.
     */
    public void preAnimationSetup(IAnimatable animatable, double seekTime) {
    }

    public IBone getBone(String boneName) {
        for (IBone bone : modelRendererList) {
            if (bone.getName().equals(boneName)) return bone;
        }
        return null;
    }

    public void registerModelRenderer(IBone modelRenderer) {
        modelRendererList.add(modelRenderer);
    }

    public void clearModelRendererList() {
        modelRendererList.clear();
    }

    public List<IBone> getModelRendererList() {
        return modelRendererList;
    }
}
