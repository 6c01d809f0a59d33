/*
 * Checks ModelStorage across the integrated server and its clients. It must be attached and
 * survive logout, login and respawn. A name chosen by packet must reach the server, the chooser
 * and the other clients, including late joiners and after a dimension change. Emotes and the
 * enabled flag must arrive. A sync for an unknown player must change nobody. Each packet
 * serializer must read back what it wrote. Server-side changes reach clients after markDirty and
 * one tick.
 */
package su.ixneren.model.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import hohserg.elegant.networking.impl.ISerializer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import su.ixneren.model.TestHost;
import su.ixneren.model.client.util.AbstractClientPlayerUtils;
import su.ixneren.model.common.packet.C2SSetModelName;
import su.ixneren.model.common.packet.C2SSetModelNameSerializer;
import su.ixneren.model.common.packet.C2SStartAnimation;
import su.ixneren.model.common.packet.C2SStartAnimationSerializer;
import su.ixneren.model.common.packet.S2CStartAnimation;
import su.ixneren.model.common.packet.S2CStartAnimationSerializer;
import su.ixneren.model.common.packet.S2CSyncModelStorage;
import su.ixneren.model.common.packet.S2CSyncModelStorageSerializer;
import su.ixneren.model.common.storage.ModelStorage;

class StorageSyncTest {

    @Test
    void storageIsAttachedSavedWithThePlayerAndCarriedOverOnRespawn() throws Exception {
        MinecraftServer server = TestHost.mc().func_71401_C();
        Minecraft client = TestHost.join("Saved");
        EntityPlayerMP player = TestHost.serverPlayerOf(client);
        assertNotNull(player.getExtendedProperties(ModelStorage.MAIN_TAG));
        // There is no markDirty here, since only the server copy is checked.
        ModelStorage.get(player).setModelName("sample").setEnable(true);

        // Logging out and back in through the same client gives a new server player, so the name
        // and flag must come back from saved data.
        server.logout(player);
        player = server.login(client);
        assertEquals("sample", ModelStorage.get(player).getModelName());
        assertTrue(ModelStorage.get(player).isEnable());

        // respawn returns a new player object, which must carry the storage over.
        player = server.respawn(player);
        assertEquals("sample", ModelStorage.get(player).getModelName());
        assertTrue(ModelStorage.get(player).isEnable());
        server.logout(player);
    }

    @Test
    void chosenModelReachesTheServerAndEveryClient() throws Exception {
        Minecraft mc = TestHost.mc();
        MinecraftServer server = mc.func_71401_C();
        Minecraft early = TestHost.join("Early");
        // Early picks armless before the local choice, so the test can check both directions: what
        // Early sees of others, and what others see of Early.
        ModelStorage.get(TestHost.serverPlayerOf(early)).setModelName("armless").markDirty();
        TestHost.ticks(1);

        new C2SSetModelName("sample").sendToServer();
        // The server copy holds the name before any tick, so the packet is handled as soon as it
        // is sent; the tick then syncs it to the clients.
        assertEquals("sample", ModelStorage.get(TestHost.serverPlayer()).getModelName());
        TestHost.ticks(1);
        UUID id = mc.field_71439_g.func_110124_au();
        assertEquals("sample", ModelStorage.get(mc.field_71439_g).getModelName());
        assertEquals("sample", ModelStorage.get(early.field_71441_e.func_152378_a(id)).getModelName());

        Minecraft late = TestHost.join("Late");
        TestHost.ticks(1);
        // Late joins only after the choice yet still receives it, so a player's state is sent to a
        // joining client.
        assertEquals("sample", ModelStorage.get(late.field_71441_e.func_152378_a(id)).getModelName());

        // The client rebuilds its player and the other players on a dimension change.
        server.transferPlayerToDimension(TestHost.serverPlayer(), -1);
        TestHost.ticks(1);
        assertEquals("sample", ModelStorage.get(mc.field_71439_g).getModelName());
        server.transferPlayerToDimension(TestHost.serverPlayer(), 0);
        TestHost.ticks(1);
        // After returning to dimension 0, the rebuilt entity for Early must still carry armless.
        assertEquals("armless", ModelStorage.get(mc.field_71441_e.func_152378_a(early.field_71439_g.func_110124_au())).getModelName());

        server.logout(TestHost.serverPlayerOf(early));
        server.logout(TestHost.serverPlayerOf(late));
        // Clears the local choice so that later tests start with no model.
        new C2SSetModelName("").sendToServer();
        TestHost.ticks(1);
    }

    @Test
    void emoteFromTheClientIsQueuedForThatPlayerOnTheClients() throws Exception {
        Minecraft mc = TestHost.mc();
        AbstractClientPlayerUtils.player2anim.clear();
        new C2SStartAnimation("wave").sendToServer();
        // remove both reads and clears the emote queued under the local player's UUID.
        assertEquals("wave", AbstractClientPlayerUtils.player2anim.remove(mc.field_71439_g.func_110124_au()));
    }

    @Test
    void enablingOnTheServerReachesTheClient() throws Exception {
        Minecraft mc = TestHost.mc();
        ModelStorage.get(TestHost.serverPlayer()).setEnable(false).markDirty();
        TestHost.ticks(1);
        assertFalse(ModelStorage.get(mc.field_71439_g).isEnable());
        ModelStorage.get(TestHost.serverPlayer()).setEnable(true).markDirty();
        TestHost.ticks(1);
        assertTrue(ModelStorage.get(mc.field_71439_g).isEnable());
    }

    @Test
    void syncForAnUnknownPlayerIsDropped() throws Exception {
        Minecraft mc = TestHost.mc();
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("modelName", "unknown");
        // onReceive is called directly with a random UUID that no player has, and no player's name
        // may become unknown.
        new S2CSyncModelStorage(UUID.randomUUID(), nbt).onReceive(mc);
        for (Object player : mc.field_71441_e.field_73010_i) {
            assertNotEquals("unknown", ModelStorage.get((EntityPlayer) player).getModelName());
        }
    }

    @Test
    void everySerializerReadsBackWhatItWrote() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("modelName", "sample");
        nbt.func_74757_a("enable", true);
        roundTrip(new C2SSetModelNameSerializer(), new C2SSetModelName("sample"));
        roundTrip(new C2SStartAnimationSerializer(), new C2SStartAnimation("wave"));
        roundTrip(new S2CStartAnimationSerializer(), new S2CStartAnimation(UUID.randomUUID(), "wave"));
        roundTrip(new S2CSyncModelStorageSerializer(), new S2CSyncModelStorage(UUID.randomUUID(), nbt));
    }

    /**
     * assertEquals compares with equals, so the packet types must compare by their contents for a
     * round trip to pass.
     */
    private static <T> void roundTrip(ISerializer<T> serializer, T packet) {
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(packet, buf);
        assertEquals(packet, serializer.unserialize(buf));
        // No bytes may be left over, so everything that serialize writes is read back by
        // unserialize.
        assertEquals(0, buf.readableBytes());
    }
}
