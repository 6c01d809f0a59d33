/*
 * One radial menu entry, drawn at a sector centre and acted on when chosen.
 */
package su.ixneren.model.client.gui;

public interface PickRenderer {

    void render(float x, float y, float size, float partialTicks);
    void onChoice();
}
