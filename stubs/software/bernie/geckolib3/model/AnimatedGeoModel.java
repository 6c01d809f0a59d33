// Stand-in for GeckoLib 3's AnimatedGeoModel (GeckoLib is not served): a model with an animation processor; when
// another model is fetched, the processor takes that model's bones.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.file.AnimationFile;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T> extends GeoModelProvider<T> {

    private final AnimationProcessor animationProcessor = new AnimationProcessor(this);
    private GeoModel currentModel;

    public AnimationProcessor getAnimationProcessor() {
        return animationProcessor;
    }

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /**
     * In this stub this method is abstract, so each model must supply it, unlike GeckoLib, where
     * it is implemented and ticks the animation processor at the model's seek time.
     */
    public abstract void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate);

    @Override
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = super.getModel(location);
        if (model != null && model != currentModel) {
            animationProcessor.clearModelRendererList();
            for (GeoBone bone : model.topLevelBones) registerBone(bone);
            currentModel = model;
        }
        return model;
    }

    private void registerBone(GeoBone bone) {
        animationProcessor.registerModelRenderer(bone);
        for (GeoBone child : bone.childBones) registerBone(child);
    }

    @SuppressWarnings("unchecked")
    public Animation getAnimation(String name, IAnimatable animatable) {
        AnimationFile file = GeckoLibCache.getInstance().getAnimationSync(getAnimationFileLocation((T) animatable));
        return file == null ? null : file.getAnimation(name);
    }
}
