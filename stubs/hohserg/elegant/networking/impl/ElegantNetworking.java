// Stand-in for ElegantNetworking (not served; a working replacement). As a mod, at pre-init it registers the packet
// providers and serializers that FML found by their marks, one channel per mod id. A packet is written by its
// serializer into a ByteBuf with its channel and id, carried in-process to the other side (the client's player on
// the integrated server, or a server player's client), read back there and received.
package hohserg.elegant.networking.impl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

@Mod(modid = "elegant_networking", name = "ElegantNetworking")
public class ElegantNetworking {

    /**
     * Mod id to its packet classes; a packet's id is its index.
     */
    private static final Map<String, List<Class<?>>> channels = new HashMap<>();
    private static final Map<Class<?>, String> channelOf = new HashMap<>();
    private static final Map<Class<?>, ISerializer<Object>> serializers = new HashMap<>();

    @Mod.EventHandler
    @SuppressWarnings("unchecked")
    public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
        ClassLoader loader = ElegantNetworking.class.getClassLoader();
        for (String name : new TreeSet<>(Loader.instance().getAnnotated(PacketProviderMark.class.getName()))) {
            IPacketProvider provider = (IPacketProvider) Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
            channels.computeIfAbsent(provider.modid(), k -> new ArrayList<>()).add(provider.getPacketClass());
            channelOf.put(provider.getPacketClass(), provider.modid());
        }
        for (String name : Loader.instance().getAnnotated(SerializerMark.class.getName())) {
            Class<?> serializerClass = Class.forName(name, true, loader);
            serializers.put(serializerClass.getAnnotation(SerializerMark.class).packetClass(),
                    (ISerializer<Object>) serializerClass.getDeclaredConstructor().newInstance());
        }
    }

    public static void sendToServer(ClientToServerPacket packet) {
        Minecraft client = Minecraft.func_71410_x();
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().getPlayers()) {
            if (player.connection == client) ((ClientToServerPacket) read(write(packet))).onReceive(player);
        }
    }

    public static void sendToClient(ServerToClientPacket packet, EntityPlayerMP player) {
        ((ServerToClientPacket) read(write(packet))).onReceive(player.connection);
    }

    private static ByteBuf write(IByteBufSerializable packet) {
        String channel = channelOf.get(packet.getClass());
        if (channel == null) throw new IllegalStateException("Unregistered packet " + packet.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        byte[] name = channel.getBytes(StandardCharsets.UTF_8);
        buf.writeByte(name.length);
        buf.writeBytes(name);
        buf.writeByte(channels.get(channel).indexOf(packet.getClass()));
        serializers.get(packet.getClass()).serialize(packet, buf);
        return buf;
    }

    private static Object read(ByteBuf buf) {
        byte[] name = new byte[buf.readByte()];
        buf.readBytes(name);
        Class<?> packetClass = channels.get(new String(name, StandardCharsets.UTF_8)).get(buf.readByte());
        return serializers.get(packetClass).unserialize(buf);
    }
}
