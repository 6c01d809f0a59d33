/*
 * Hooks the start of RenderPlayer's func_82441_a and passes the player and callback to
 * ArmRenderUtils, which may cancel the call and so skip the rest of the original method.
 */
package su.ixneren.model.mixin;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.model.client.util.ArmRenderUtils;

@Mixin(RenderPlayer.class)
public class MixinRenderPlayer {

    @Inject(method = "func_82441_a", at = @At("HEAD"), cancellable = true)
    private void injectRenderFirstPersonArm(EntityPlayer player, CallbackInfo ci) {
        ArmRenderUtils.renderFirstPersonArm(player, ci);
    }

}
