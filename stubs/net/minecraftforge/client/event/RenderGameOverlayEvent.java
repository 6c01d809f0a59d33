// Stand-in for Forge's RenderGameOverlayEvent (Forge is not served).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {

    /**
     * Only ALL here; Forge's enum also names each HUD part, such as CROSSHAIRS and HEALTH.
     */
    public enum ElementType {
        ALL
    }

    public final ElementType type;
    public final float partialTicks;

    public RenderGameOverlayEvent(ElementType type, float partialTicks) {
        this.type = type;
        this.partialTicks = partialTicks;
    }

    /**
     * Posted after an overlay element is drawn.
     */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, float partialTicks) {
            super(type, partialTicks);
        }
    }
}
