/*
 * Swaps the normal player render for a GeckoLib model picked per player, and opens a picker screen
 * while a key is held. onPlayerRender reads the model name from ModelStorage and points the shared
 * MetaEntityGeoModel singleton at it. It then draws through MetaEntityRenderer and cancels the
 * event. Because that singleton holds one current name, setCurrentName must run before each render
 * call. onRenderOverlay runs once per frame and opens GuiPick when the key is down.
 */
package su.ixneren.model.client.listener;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.input.Keyboard;

import su.ixneren.model.client.PickType;
import su.ixneren.model.client.gui.GuiPick;
import su.ixneren.model.client.render.entity.MetaEntityGeoModel;
import su.ixneren.model.client.render.entity.MetaEntityRenderer;
import su.ixneren.model.common.storage.ModelStorage;

public class ClientEventListener {

    public final static int KEY_WHEEL = Keyboard.KEY_B;

    public static boolean ENABLED;

    @SubscribeEvent
    public void onPlayerRender(RenderPlayerEvent.Pre event) {
        EntityPlayer entityPlayer = event.entityPlayer;
        // Only client players carry ModelStorage data here; any other player is left to the normal
        // renderer.
        if (!(entityPlayer instanceof AbstractClientPlayer)) {
            return;
        }

        AbstractClientPlayer player = (AbstractClientPlayer) entityPlayer;

        ModelStorage storage = ModelStorage.get(player);
        String modelName = storage.getModelName();

        // A null or empty name means no custom model, so the event is not cancelled and the normal
        // player model draws.
        if (modelName == null || modelName.isEmpty()) {
            return;
        }

        MetaEntityGeoModel.INSTANCE.setCurrentName(modelName);

        // Blends the two stored coordinates by the partial tick; for example 10 and 12 at 0.25
        // give 10.5, which keeps motion smooth between ticks.
        double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.partialRenderTick;
        double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.partialRenderTick;
        double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.partialRenderTick;
        MetaEntityRenderer.INSTANCE.func_76986_a(
                player,
                x - RenderManager.field_78725_b,
                y - RenderManager.field_78726_c - player.field_70129_M,
                z - RenderManager.field_78723_d, 0, event.partialRenderTick);
        // Cancelling stops the normal player model from also drawing over the custom one.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per overlay element, so checking only ALL limits this to one run per
        // frame.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();

        // Acts only while field_71462_r is null, so a screen that is already open is not replaced
        // every frame.
        if (mc.field_71462_r == null && Keyboard.isKeyDown(KEY_WHEEL)) {
            ModelStorage storage = ModelStorage.get(mc.field_71439_g);
            if (storage.isEnable()) {
                // func_146272_n returning true picks ANIMATION; otherwise MODEL.
                mc.func_147108_a(new GuiPick(GuiScreen.func_146272_n() ? PickType.ANIMATION : PickType.MODEL));
            }
        }
    }
}
