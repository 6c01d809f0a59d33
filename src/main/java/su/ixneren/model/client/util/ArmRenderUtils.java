/*
 * Replaces first-person arm rendering for the local player with MetaArmRenderer when that player's
 * ModelStorage holds a model name. It cancels the injected callback only when the custom renderer
 * reports that it drew.
 */
package su.ixneren.model.client.util;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.model.client.render.arm.MetaArmRenderer;
import su.ixneren.model.common.storage.ModelStorage;

@UtilityClass
public class ArmRenderUtils {

    public static void renderFirstPersonArm(EntityPlayer target, CallbackInfo ci) {
        Minecraft mc = Minecraft.func_71410_x();
        // Reference comparison: any other player passed in leaves the default rendering untouched.
        if (mc.field_71439_g != target) return;
        EntityClientPlayerMP player = mc.field_71439_g;

        ModelStorage storage = ModelStorage.get(player);
        String modelName = storage.getModelName();
        if (modelName == null || modelName.isEmpty()) return;

        // When render returns false the callback is left alone, so the default arm still draws.
        if (MetaArmRenderer.INSTANCE.render(player, modelName, mc.field_71428_T.field_74281_c))
            ci.cancel();
    }
}
