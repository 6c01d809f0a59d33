/*
 * Checks the model renderer against a second windowless client, joined as Modelled with the sample
 * model, whose player the main client sees as seen. Tests change that player's storage or pose,
 * draw it through the render manager, and inspect the texture left bound or its animation
 * controllers. Tests that change a model name put it back. The listings expect example/pack to
 * hold sample, with seven animations, and armless, with none.
 */
package su.ixneren.model.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.file.AnimationFile;
import software.bernie.geckolib3.geo.render.built.GeoBone;

import su.ixneren.model.TestHost;
import su.ixneren.model.client.misc.PlayerAnimatable;
import su.ixneren.model.client.render.entity.MetaEntityGeoModel;
import su.ixneren.model.client.util.AbstractClientPlayerUtils;
import su.ixneren.model.client.util.MetaGeckoUtils;
import su.ixneren.model.common.storage.ModelStorage;

class PlayerRenderTest {

    private static final ResourceLocation SAMPLE_TEXTURE = new ResourceLocation("metamodel", "textures/models/sample.png");

    private static Minecraft mc;
    private static Minecraft other;
    private static AbstractClientPlayer seen;

    @BeforeAll
    static void joinAPlayerWithTheSampleModel() throws Exception {
        mc = TestHost.mc();
        other = TestHost.join("Modelled");
        // The name is set on the server and marked dirty, so one tick delivers it to the main
        // client before seen is looked up.
        ModelStorage.get(TestHost.serverPlayerOf(other)).setModelName("sample").markDirty();
        TestHost.ticks(1);
        // seen is the other client's player as the main client's world holds it, found by that
        // client's UUID.
        seen = (AbstractClientPlayer) mc.field_71441_e.func_152378_a(other.field_71439_g.func_110124_au());
    }

    @AfterAll
    static void leave() throws Exception {
        // Logs the extra player out of the shared integrated server.
        mc.func_71401_C().logout(TestHost.serverPlayerOf(other));
    }

    @Test
    void aPlayerWithAModelIsDrawnByTheModelRendererInsteadOfVanilla() {
        // With a model, the texture bound after drawing is the model's. With an empty name it is
        // the player's own skin, which shows that vanilla drew the player.
        assertEquals(TestHost.textureId(SAMPLE_TEXTURE), render(seen));
        ModelStorage.get(seen).setModelName("");
        assertEquals(TestHost.textureId(seen.func_110306_p()), render(seen));
        ModelStorage.get(seen).setModelName("sample");
    }

    @Test
    void controllersFollowMovementSwingAndEmotes() {
        EntityClientPlayerMP player = other.field_71439_g;
        // The per-tick steps used are 0.2 for walking, 0.3 with sprint set for running, and 0.1
        // while sneaking.
        step(player, 0.2);
        assertEquals("walk", playing("move"));
        player.func_70031_b(true);
        step(player, 0.3);
        assertEquals("run", playing("move"));
        player.func_70095_a(true);
        step(player, 0.1);
        assertEquals("sneak", playing("move"));
        player.func_70095_a(false);
        player.func_70031_b(false);

        player.func_71038_i();
        // Two ticks pass before the draw that must show the swing animation.
        TestHost.ticks(2);
        render(seen);
        assertEquals("use_righthand", playing("swing"));

        AbstractClientPlayerUtils.player2anim.put(seen.func_110124_au(), "wave");
        render(seen);
        assertEquals("wave", playing("emotion"));
        // Drawing consumes the queued emote: once the emotion controller has started it, the entry
        // is gone from player2anim.
        assertFalse(AbstractClientPlayerUtils.player2anim.containsKey(seen.func_110124_au()));
        // After 45 more ticks, each followed by a draw, the emote is expected to have run out and
        // the controller to be stopped.
        for (int i = 0; i < 45; i++) {
            TestHost.ticks(1);
            render(seen);
        }
        assertEquals(AnimationState.Stopped, controller("emotion").getAnimationState());
    }

    @Test
    void theHeadBoneFollowsPitchAndYaw() {
        seen.field_70125_A = 30;
        seen.field_70759_as = 50;
        seen.field_70761_aq = 20;
        render(seen);
        IBone head = MetaEntityGeoModel.INSTANCE.getAnimationProcessor().getBone("Head");
        // Pitch 30 becomes -30 on x. Head yaw 50 minus body yaw 20 becomes -30 on y. Both are read
        // back in radians.
        assertEquals(Math.toRadians(-30), head.getRotationX(), 1e-4);
        assertEquals(Math.toRadians(-30), head.getRotationY(), 1e-4);
    }

    @Test
    void theFirstPersonArmComesFromTheModelsRightArmOtherwiseVanilla() {
        EntityClientPlayerMP me = mc.field_71439_g;
        RenderPlayer renderer = (RenderPlayer) RenderManager.field_78727_a.func_78713_a(me);
        // The bone's rotation and position are read before the hand is drawn and compared after
        // it. Drawing the arm must leave the shared model's bone as it found it.
        GeoBone arm = MetaEntityGeoModel.INSTANCE.getModel(new ResourceLocation("metamodel", "models/sample.geo.json")).getBone("RightArm").get();
        float rotationZ = arm.getRotationZ();
        float positionY = arm.getPositionY();

        ModelStorage.get(me).setModelName("sample");
        renderer.func_82441_a(me);
        assertEquals(TestHost.textureId(SAMPLE_TEXTURE), TestHost.boundTexture());
        assertEquals(rotationZ, arm.getRotationZ());
        assertEquals(positionY, arm.getPositionY());

        ModelStorage.get(me).setModelName("armless");
        renderer.func_82441_a(me);
        // For armless the player's vanilla skin must be bound instead of the model texture.
        assertEquals(TestHost.textureId(me.func_110306_p()), TestHost.boundTexture());
        ModelStorage.get(me).setModelName("");
    }

    @Test
    void modelsAndTheirAnimationsAreListedSyncAndAsync() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList("sample", "armless")), new HashSet<>(MetaGeckoUtils.getModels()));
        // Order matters here: the pick wheel relies on wave being last.
        assertEquals(Arrays.asList("walk", "run", "sneak", "sneaking", "jump", "use_righthand", "wave"), MetaGeckoUtils.collectAnimations("sample"));
        assertEquals(Collections.emptyList(), MetaGeckoUtils.collectAnimations("armless"));

        CompletableFuture<AnimationFile> sample = new CompletableFuture<>();
        Thread[] callbackThread = new Thread[1];
        MetaGeckoUtils.tryCollectAnimationsAsync("sample", file -> {
            callbackThread[0] = Thread.currentThread();
            sample.complete(file);
        });
        assertEquals(7, sample.get(5, TimeUnit.SECONDS).getAllAnimations().size());
        // The callback must run on a thread other than the caller's.
        assertNotSame(Thread.currentThread(), callbackThread[0]);

        CompletableFuture<AnimationFile> armless = new CompletableFuture<>();
        MetaGeckoUtils.tryCollectAnimationsAsync("armless", armless::complete);
        // For a model with no animations the callback still runs, and it receives null.
        assertNull(armless.get(5, TimeUnit.SECONDS));
    }

    /**
     * Draws the player through the host's render manager; returns the texture then bound.
     */
    private static int render(AbstractClientPlayer player) {
        // func_147940_a must report success; the texture left bound afterwards shows which
        // renderer drew the player.
        assertTrue(RenderManager.field_78727_a.func_147940_a(player, 0, 0, 0, 0, 0));
        return TestHost.boundTexture();
    }

    private static void step(EntityClientPlayerMP player, double distance) {
        // Three moves along x, each followed by a tick and a draw of seen.
        for (int i = 0; i < 3; i++) {
            player.func_70107_b(player.field_70165_t + distance, player.field_70163_u, player.field_70161_v);
            TestHost.ticks(1);
            render(seen);
        }
    }

    private static AnimationController controller(String name) {
        // The controllers live in the animation data keyed by seen's entity id, the same id
        // MetaEntityRenderer passes to setLivingAnimations.
        return PlayerAnimatable.get(seen).getFactory().getOrCreateAnimationData(seen.func_145782_y()).getAnimationControllers().get(name);
    }

    private static String playing(String name) {
        AnimationController controller = controller(name);
        // Fails unless the controller is running, then returns the name of its current animation.
        assertEquals(AnimationState.Running, controller.getAnimationState());
        return controller.getCurrentAnimation().animationName;
    }
}
