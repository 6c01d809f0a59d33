/*
 * Radial pick menu that splits the entries from getForPicks into pages of getMaxPerWheel() and
 * lays each page out as equal sectors of a ring around the screen centre. Each frame, func_73863_a
 * turns pages with the mouse wheel and draws the page counter, the ring, a highlight under the
 * cursor and each entry at its sector centre. checkClose then runs the hovered entry's action once
 * B is released. Animation entries are filled in by an async callback, so reads of forPicks happen
 * inside a lock on that list.
 */
package su.ixneren.model.client.gui;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.builder.Animation;

import su.ixneren.model.client.PickType;
import su.ixneren.model.client.util.ColorUtils;
import su.ixneren.model.client.util.MetaGeckoUtils;
import su.ixneren.model.client.util.MinecraftScaleRenderUtils;
import su.ixneren.model.client.util.ScaleManager;
import su.ixneren.model.common.packet.C2SStartAnimation;
import su.ixneren.model.common.storage.ModelStorage;

/**
 * Lombok adds a constructor that takes the forPicks list directly, beside the PickType
 * constructor; hovered and the static currentWheel are not part of it.
 */
@RequiredArgsConstructor
public class GuiPick extends GuiScreen {

        public static final Consumer<String> SEND_PICK_ANIMATION = (animName) -> new C2SStartAnimation(animName).sendToServer();

        /**
         * Zero-based page, static so it carries over to menus opened later; func_73863_a clamps it
         * to the current list each frame.
         */
        protected static int currentWheel = 0;

        protected final List<PickRenderer> forPicks;
        /**
         * Hovered sector within the current page, or -1 before the first frame; checkClose reads
         * it.
         */
        protected int hovered = -1;

        public GuiPick(PickType pickType) {
            this.forPicks = getForPicks(pickType);
        }

        public static int getMaxPerWheel() {
            return 8;
        }

        public static List<PickRenderer> getForPicks(PickType pickType) {

            final List<PickRenderer> picks = new ArrayList<>();

            // The cross is always entry 0 and has no action, so a list built here is never empty.
            picks.add(new IconPickRender("cross", null));

            if (pickType == PickType.ANIMATION) {
                String modelName = ModelStorage.get(Minecraft.func_71410_x().field_71439_g).getModelName();
                if (modelName != null && !modelName.isEmpty()) {
                    // Animation entries arrive after this method returns; the callback adds them
                    // under the list's own lock, which func_73863_a also holds while reading.
                    MetaGeckoUtils.tryCollectAnimationsAsync(modelName, (animationFile) -> {

                        // A null file adds nothing, leaving only the cross.
                        if (animationFile == null) return;

                        for (Animation animation : animationFile.getAllAnimations()) {
                            if (animation == null) continue;
                            String animationName = animation.animationName;
                            synchronized (picks) {
                                picks.add(new TextPickRenderer(animationName, () -> SEND_PICK_ANIMATION.accept(animationName)));
                            }
                        }
                    });
                }
            } else if (pickType == PickType.MODEL) {
                picks.add(new StevePickRenderer());
                for (String model : MetaGeckoUtils.getModels()) {
                    picks.add(new ModelPickRenderer(model));
                }
            }

            return picks;
        }


        @Override
        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

            // Any non-zero wheel delta moves exactly one page, whatever its size.
            int wheel = Mouse.getDWheel();
            if (wheel != 0) {
                currentWheel += wheel > 0 ? 1 : -1;
            }

            int maxPerWheel = getMaxPerWheel();

            synchronized (forPicks) { // fix потенциальной проблемки с модификацией листа
                int forPicksSize = forPicks.size();
                // Ceiling division: 8 entries give 7/8+1 = 1 page, and 9 entries give 8/8+1 = 2
                // pages.
                int maxPage = (forPicksSize - 1) / maxPerWheel + 1;

                // Clamps to [0, maxPage - 1], so a page left from a longer list, or scrolling past
                // either end, stays valid.
                currentWheel = Math.max(Math.min(currentWheel, maxPage - 1), 0);

                super.func_73863_a(mouseX, mouseY, partialTicks);
                MinecraftScaleRenderUtils.startDrawing();
                ScaleManager.update();

                float centerX = ScaleManager.screenCenterX;
                float centerY = ScaleManager.screenCenterY;

                String text = currentWheel + 1 + " / " + maxPage;
                float textWidth = field_146289_q.func_78256_a(text);
                GL11.glPushMatrix();
                GL11.glTranslatef(centerX, centerY, 0);
                GL11.glScalef(ScaleManager.get(6), ScaleManager.get(6), ScaleManager.get(6));
                // Offsets by half the text size in unscaled font units, so the counter stays
                // centred after the scale of 6.
                GL11.glTranslated(-textWidth / 2f, -field_146289_q.field_78288_b / 2f, 0);
                field_146289_q.func_78261_a(text, 0, 0, 0xFFFFFF);
                GL11.glPopMatrix();

                float innerRadius = ScaleManager.get(200);
                float outerRadius = ScaleManager.get(350);

                drawFullDonut(centerX, centerY, innerRadius, outerRadius, 100, ColorUtils.getWithRGB(0x343532));

                int startIndex = currentWheel * maxPerWheel;
                // With 9 entries, page 1 gives startIndex 8 and endIndex 9, so it has a single
                // sector.
                int endIndex = Math.min(startIndex + maxPerWheel, forPicksSize);

                int amountToPick = endIndex - startIndex;

                // With lists from getForPicks, amountToPick is at least 1 here, and
                // getHoveredSector returns a sector for any cursor position.
                hovered = getHoveredSector(centerX, centerY, amountToPick);

                if (hovered != -1) {
                    float offset = ScaleManager.get(8);
                    // The highlight is the same sector, pushed outward by ScaleManager.get(8) on
                    // both radii.
                    drawDonutSector(centerX, centerY, innerRadius + offset, outerRadius + offset, amountToPick, hovered, ColorUtils.getWithRGB(0x5DF4));
                }

                for (int i = 0; i < amountToPick; i++) {
                    PickRenderer forPick = forPicks.get(startIndex + i);
                    Point2D.Float pos = getSectorCenter(centerX, centerY, innerRadius, outerRadius, amountToPick, i);
                    forPick.render(pos.x, pos.y, ScaleManager.get(80), partialTicks);
                }

                MinecraftScaleRenderUtils.stopDrawing();

                // Runs inside the lock, so the index that checkClose uses matches the list just
                // drawn.
                checkClose();
            }
        }

        private Point2D.Float getSectorCenter(float centerX, float centerY, float innerRadius, float outerRadius, int totalSectors, int sectorIndex) {
            // Sector i spans 2πi/n to 2π(i+1)/n, the same split that getHoveredSector and
            // drawDonutSector use. Its centre sits at the mid angle on the mean radius; for n = 4
            // and i = 0 that angle is π/4.
            double midAngle = 2 * Math.PI * (sectorIndex + 0.5) / totalSectors;
            float radius = (innerRadius + outerRadius) / 2f;
            float x = (float) (centerX + Math.cos(midAngle) * radius);
            float y = (float) (centerY + Math.sin(midAngle) * radius);
            return new Point2D.Float(x, y);
        }

        private int getHoveredSector(float centerX, float centerY, int amountToPick) {
            float dx = Mouse.getX() - centerX;
            // LWJGL counts mouse Y from the bottom of the window, so it is flipped against
            // ScaleManager.screenHeight to match the downward Y used for drawing.
            float dy = ScaleManager.screenHeight - Mouse.getY() - centerY;

            double angle = Math.atan2(dy, dx);
            // atan2 gives (-π, π], and shifting negative values by 2π yields [0, 2π). Angle 0
            // points right and grows clockwise on screen. For example, with 4 sectors, a cursor
            // down-left at 3π/4 gives 1.5 and so sector 1.
            if (angle < 0) angle += 2 * Math.PI;

            return (int) (angle / (2 * Math.PI / amountToPick));
        }

        private void drawFullDonut(float centerX, float centerY, float innerRadius, float outerRadius, int segments, Color color) {
            GL11.glPushMatrix();
            // Texturing is off so the strip fills with a flat colour, and it is turned back on
            // afterwards; alpha is fixed at 1.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1);
            GL11.glBegin(GL11.GL_TRIANGLE_STRIP);

            // Draws segments + 1 outer/inner vertex pairs, so the last pair at 2π lands on the
            // first and closes the ring.
            for (int i = 0; i <= segments; i++) {
                double angle = 2 * Math.PI * i / segments;
                float xOuter = (float) (centerX + Math.cos(angle) * outerRadius);
                float yOuter = (float) (centerY + Math.sin(angle) * outerRadius);
                float xInner = (float) (centerX + Math.cos(angle) * innerRadius);
                float yInner = (float) (centerY + Math.sin(angle) * innerRadius);

                GL11.glVertex2f(xOuter, yOuter);
                GL11.glVertex2f(xInner, yInner);
            }

            GL11.glEnd();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glPopMatrix();
        }

        private void drawDonutSector(float centerX, float centerY, float innerRadius, float outerRadius, int totalSectors, int sectorIndex, Color color) {
            // Uses the same angle bounds as getHoveredSector, so the highlight covers exactly the
            // hovered sector; 30 steps fill it at any width.
            int segmentsPerSector = 30;
            double startAngle = (2 * Math.PI * sectorIndex) / totalSectors;
            double endAngle = (2 * Math.PI * (sectorIndex + 1)) / totalSectors;

            GL11.glPushMatrix();
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1);
            GL11.glBegin(GL11.GL_TRIANGLE_STRIP);

            for (int i = 0; i <= segmentsPerSector; i++) {
                double angle = startAngle + ((endAngle - startAngle) * i) / segmentsPerSector;
                float xOuter = (float) (centerX + Math.cos(angle) * outerRadius);
                float yOuter = (float) (centerY + Math.sin(angle) * outerRadius);
                float xInner = (float) (centerX + Math.cos(angle) * innerRadius);
                float yInner = (float) (centerY + Math.sin(angle) * innerRadius);

                GL11.glVertex2f(xOuter, yOuter);
                GL11.glVertex2f(xInner, yInner);
            }

            GL11.glEnd();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glPopMatrix();
        }


        private void checkClose() {
            // While B is held the menu stays open. Once B is released, the hovered entry (page
            // offset plus sector) runs its action and null is passed to func_147108_a.
            if (!Keyboard.isKeyDown(Keyboard.KEY_B)) {
                if (hovered != -1) {
                    forPicks.get(currentWheel * getMaxPerWheel() + hovered).onChoice();
                }
                field_146297_k.func_147108_a(null);
            }
        }

        @Override
        public boolean func_73868_f() {
            return false;
        }

    }
