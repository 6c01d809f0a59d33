/*
 * Drives the pick wheel as a user would: it presses keys and moves the pointer through the robot,
 * then runs frames until the client reacts. Each test starts with the local player enabled, no
 * model, and page 0. Afterwards, B and shift are released with the enabled flag cleared, and the
 * test waits until the client sees both keys up. choose places the pointer on a sector's middle
 * before the wheel opens, holds the keys, and releases them once the wheel shows that sector
 * hovered.
 */
package su.ixneren.model.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import su.ixneren.model.TestHost;
import su.ixneren.model.client.util.AbstractClientPlayerUtils;
import su.ixneren.model.client.util.MetaGeckoUtils;
import su.ixneren.model.common.storage.ModelStorage;

class PickWheelTest {

    private Minecraft mc;

    @BeforeEach
    void setUp() throws Exception {
        mc = TestHost.mc();
        // The change is made on the server player and marked dirty; one tick carries it to the
        // client before the test starts.
        ModelStorage.get(TestHost.serverPlayer()).setModelName("").setEnable(true).markDirty();
        TestHost.ticks(1);
        // currentWheel is static, so without this reset a page left by an earlier test would carry
        // over.
        GuiPick.currentWheel = 0;
    }

    @AfterEach
    void releaseKeys() {
        ModelStorage.get(mc.field_71439_g).setEnable(false);
        mc.func_147108_a(null);
        TestHost.robot().keyRelease(KeyEvent.VK_B);
        TestHost.robot().keyRelease(KeyEvent.VK_SHIFT);
        assertTrue(TestHost.frameUntil(() -> !Keyboard.isKeyDown(Keyboard.KEY_B) && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)));
        ModelStorage.get(mc.field_71439_g).setEnable(true);
    }

    @Test
    void holdingBOpensTheModelWheelWithShiftTheAnimationWheelAndNothingWhenDisabled() {
        pointAtCentre();
        GuiPick wheel = hold(KeyEvent.VK_B);
        // The model wheel begins with an icon entry and the Steve entry; the models come after
        // them.
        assertInstanceOf(IconPickRender.class, wheel.forPicks.get(0));
        assertInstanceOf(StevePickRenderer.class, wheel.forPicks.get(1));
        releaseAndClose();

        GuiPick animations = hold(KeyEvent.VK_SHIFT, KeyEvent.VK_B);
        // With no model chosen, the animation wheel holds a single entry.
        assertEquals(1, animations.forPicks.size());
        releaseAndClose();

        ModelStorage.get(mc.field_71439_g).setEnable(false);
        TestHost.robot().keyPress(KeyEvent.VK_B);
        assertTrue(TestHost.frameUntil(() -> Keyboard.isKeyDown(Keyboard.KEY_B)));
        // Five more frames run after B is seen down; with the flag off, no screen may open.
        TestHost.frames(5);
        assertNull(mc.field_71462_r);
    }

    @Test
    void releasingBAppliesTheHoveredModelSteveOrCross() throws Exception {
        List<String> models = MetaGeckoUtils.getModels();
        // Sector 0 is the icon entry and sector 1 is Steve. The models follow from sector 2 in
        // getModels order, so sample sits at 2 plus its index.
        int sectors = 2 + models.size();
        choose(sectors, 2 + models.indexOf("sample"), KeyEvent.VK_B);
        assertEquals("sample", ModelStorage.get(TestHost.serverPlayer()).getModelName());
        // Sector 0 leaves the model as it was. Sector 1 stores an empty name, which is how Steve
        // is kept.
        choose(sectors, 0, KeyEvent.VK_B);
        assertEquals("sample", ModelStorage.get(TestHost.serverPlayer()).getModelName());
        choose(sectors, 1, KeyEvent.VK_B);
        assertEquals("", ModelStorage.get(TestHost.serverPlayer()).getModelName());
    }

    @Test
    void theMouseWheelTurnsPagesWhenEntriesExceedEight() throws InterruptedException {
        List<PickRenderer> picks = new ArrayList<>();
        // Seventeen entries at eight per page make three pages, numbered 0 to 2.
        for (int i = 0; i < 17; i++) picks.add(new TextPickRenderer("entry " + i, null));
        pointAtCentre();
        TestHost.robot().keyPress(KeyEvent.VK_B);
        assertTrue(TestHost.frameUntil(() -> mc.field_71462_r != null));
        // B is held first so that a screen is open; the test's own wheel then replaces it.
        mc.func_147108_a(new GuiPick(picks));
        for (int page = 1; page <= 2; page++) {
            // Each notch down moves one page on, so the loop expects pages 1 and 2 in turn.
            TestHost.robot().mouseWheel(-1);
            int expected = page;
            assertTrue(TestHost.frameUntil(() -> GuiPick.currentWheel == expected));
        }
        // Past the last page the page stays on it.
        TestHost.robot().mouseWheel(-1);
        // No change is expected here, so there is nothing to wait for; a sleep and three frames
        // give the wheel event time to arrive.
        Thread.sleep(300);
        TestHost.frames(3);
        assertEquals(2, GuiPick.currentWheel);
        TestHost.robot().mouseWheel(1);
        assertTrue(TestHost.frameUntil(() -> GuiPick.currentWheel == 1));
    }

    @Test
    void theAnimationWheelListsTheModelsAnimationsAndSendsTheEmote() throws Exception {
        ModelStorage.get(TestHost.serverPlayer()).setModelName("sample").markDirty();
        TestHost.ticks(1);
        AbstractClientPlayerUtils.player2anim.clear();
        // With sample chosen, the animation wheel has 8 entries, one more than its seven
        // animations. Sector 7 is the last entry, wave, because wave is last in collectAnimations'
        // order.
        choose(8, 7, KeyEvent.VK_SHIFT, KeyEvent.VK_B);
        assertEquals("wave", AbstractClientPlayerUtils.player2anim.get(mc.field_71439_g.func_110124_au()));
    }

    private void pointAtCentre() {
        // Mouse y counts from the bottom: window row 239 of 480 is the wheel's centre row.
        TestHost.mouseTo(mc.field_71443_c / 2, mc.field_71440_d / 2 - 1);
    }

    private GuiPick hold(int... keys) {
        for (int key : keys) TestHost.robot().keyPress(key);
        assertTrue(TestHost.frameUntil(() -> mc.field_71462_r instanceof GuiPick));
        return (GuiPick) mc.field_71462_r;
    }

    private void releaseAndClose() {
        TestHost.robot().keyRelease(KeyEvent.VK_B);
        TestHost.robot().keyRelease(KeyEvent.VK_SHIFT);
        assertTrue(TestHost.frameUntil(() -> mc.field_71462_r == null));
    }

    /**
     * Opens the wheel, waits until it lists all entries, points at the middle of the sector and releases B.
     */
    private void choose(int sectors, int sector, int... keys) {
        // Each sector's middle lies at 2π(sector + 0.5) / sectors. With 4 sectors, sector 1 is at
        // 2π·1.5/4, which is 135 degrees. The pointer is placed 150 pixels from the centre in that
        // direction.
        double angle = 2 * Math.PI * (sector + 0.5) / sectors;
        // Rows keep the same -1 centre offset that pointAtCentre uses, so every sector is measured
        // from the wheel's centre row.
        TestHost.mouseTo(mc.field_71443_c / 2 + (int) (Math.cos(angle) * 150), mc.field_71440_d / 2 - 1 + (int) (Math.sin(angle) * 150));
        GuiPick wheel = hold(keys);
        // The count and the hovered sector must hold together, so a wheel that has not yet listed
        // every entry cannot match.
        assertTrue(TestHost.frameUntil(() -> wheel.forPicks.size() == sectors && wheel.hovered == sector));
        releaseAndClose();
    }
}
