/*
 * A single GeckoLib model whose file paths depend on a shared name set before each use, not on the
 * object passed in. setLivingAnimations turns a player or an animatable into a PlayerAnimatable,
 * then advances its animation data. When a predicate is given, it also aims the head bone.
 */
package su.ixneren.model.client.render.entity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.animation.AnimationTicker;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.molang.MolangRegistrar;

import su.ixneren.model.client.misc.PlayerAnimatable;

public class MetaEntityGeoModel extends AnimatedGeoModel {

    public final static MetaEntityGeoModel INSTANCE = new MetaEntityGeoModel();

    /**
     * Shared by every caller; all three location methods build their paths from it.
     */
    @Setter
    private String currentName = "null";

    @Override
    public ResourceLocation getModelLocation(Object object) {
        // For example, the name foo gives metamodel:models/foo.geo.json.
        return new ResourceLocation("metamodel", "models/" + currentName + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("metamodel", "textures/models/" + currentName + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("metamodel", "animations/" + currentName + ".animation.json");
    }

    private void setLivingAnimations0(PlayerAnimatable animatable, Integer uniqueID, @Nullable AnimationEvent customPredicate) {
        AnimationData data = animatable.getFactory().getOrCreateAnimationData(uniqueID);
        // Subscribes each data object to the ticker once, on first use.
        if (data.ticker == null) {
            AnimationTicker.INSTANCE.subscribe(data);
            data.ticker = AnimationTicker.INSTANCE;
        }
        // When the game is paused and the data does not play while paused, time stays on the whole
        // tick; otherwise the partial tick is added.
        seekTime = Minecraft.func_71410_x().func_147113_T() && !data.shouldPlayWhilePaused ?
                data.tick :
                data.tick + Minecraft.func_71410_x().field_71428_T.field_74281_c;

        AnimationEvent predicate = customPredicate;
        if (predicate == null) {
            // With no predicate given, a blank event is used so the tick still runs.
            predicate = new AnimationEvent<>(animatable, 0f, 0f, 0, false, Collections.emptyList());
        }
        predicate.animationTick = seekTime;
        getAnimationProcessor().preAnimationSetup(predicate.getAnimatable(), seekTime);

        // Ticking is skipped when the processor has no model renderers.
        if (!getAnimationProcessor().getModelRendererList().isEmpty()) {
            getAnimationProcessor().tickAnimation(animatable, uniqueID, seekTime, predicate, MolangRegistrar.getParser(), shouldCrashOnMissing);
        }

        // Head aiming needs the caller's model data, so it runs only with a given predicate.
        if (customPredicate == null) {
            return;
        }

        // Expects at least one EntityModelData in the predicate; an empty list throws.
        EntityModelData extraData = ((List<EntityModelData>) customPredicate.getExtraDataOfType(EntityModelData.class)).get(0);
        // Looks for Headd first, then falls back to Head.
        IBone head = getAnimationProcessor().getBone("Headd");
        if (head == null) {
            head = getAnimationProcessor().getBone("Head");
        }

        if (head != null) {
            // Degrees to radians; for example, a pitch of 30 becomes about 0.524.
            head.setRotationX(extraData.headPitch * 0.017453292f);
            head.setRotationY(extraData.netHeadYaw * 0.017453292f);
        }
    }

    @Override
    public void setLivingAnimations(Object object, Integer uniqueID, @Nullable AnimationEvent customPredicate) {
        PlayerAnimatable animatable;
        if (object instanceof AbstractClientPlayer) {
            AbstractClientPlayer player = (AbstractClientPlayer) object;
            animatable = PlayerAnimatable.get(player);
        } else {
            // Any object that is neither a client player nor a PlayerAnimatable throws
            // ClassCastException.
            animatable = (PlayerAnimatable) object;
        }
        setLivingAnimations0(animatable, uniqueID, customPredicate);
    }
}
