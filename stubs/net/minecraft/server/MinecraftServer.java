// Stand-in for Minecraft's server, integrated and dedicated (Minecraft is not served): players log in from a client
// in the same JVM, are saved on log out, respawn and change dimension; each tick mirrors every player into the
// other clients' worlds (in place of the entity tracker) and posts the player tick events.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;

public class MinecraftServer {

    private static MinecraftServer instance;

    private final Map<Integer, WorldServer> worlds = new HashMap<>();
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();
    /**
     * Saved players live only in this map for the life of the server object; Minecraft writes them
     * to the world's playerdata files.
     */
    private final Map<UUID, NBTTagCompound> playerData = new HashMap<>();

    public MinecraftServer() {
        instance = this;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    /**
     * The dedicated server: loads the mods on the server side and runs until "stop" is typed on its console.
     */
    public static void main(String[] args) throws Exception {
        new MinecraftServer();
        Loader.instance().loadMods(Side.SERVER);
        LogManager.getLogger("Minecraft").info("Done! For help, type \"stop\"");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        // Here each console line other than stop runs one tick. Minecraft's server ticks twenty
        // times a second on its own thread, whatever the console reads.
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            instance.tick();
        }
    }

    public WorldServer func_71218_a(int dimension) {
        // Any dimension gets a new empty world on first request here; Forge's server only creates
        // worlds for registered dimensions.
        return worlds.computeIfAbsent(dimension, WorldServer::new);
    }

    public List<EntityPlayerMP> getPlayers() {
        return players;
    }

    public EntityPlayerMP login(Minecraft client) {
        NBTTagCompound saved = playerData.get(client.profile.getId());
        EntityPlayerMP player = new EntityPlayerMP(this, func_71218_a(saved == null ? 0 : saved.func_74762_e("Dimension")), client.profile, client);
        if (saved != null) player.func_70020_e(saved);
        else player.func_70012_b(0.5, World.SURFACE, 0.5, 0F, 0F);
        join(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(EntityPlayerMP player) {
        NBTTagCompound nbt = new NBTTagCompound();
        player.func_70109_d(nbt);
        playerData.put(player.func_110124_au(), nbt);
        player.field_70170_p.func_72900_e(player);
        players.remove(player);
        player.connection.leaveWorld();
    }

    /**
     * Replaces the player with a new entity, as after death, and posts Forge's Clone event.
     */
    public EntityPlayerMP respawn(EntityPlayerMP original) {
        EntityPlayerMP player = new EntityPlayerMP(this, (WorldServer) original.field_70170_p, original.func_146103_bH(), original.connection);
        player.func_70012_b(0.5, World.SURFACE, 0.5, 0F, 0F);
        // The Clone event here always reports a death. No FML PlayerRespawnEvent follows, though
        // Minecraft's respawn posts one.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(player, original, true));
        original.field_70170_p.func_72900_e(original);
        players.remove(original);
        join(player);
        return player;
    }

    public void transferPlayerToDimension(EntityPlayerMP player, int dimension) {
        int from = player.field_71093_bK;
        player.field_70170_p.func_72900_e(player);
        players.remove(player);
        // Only the world changes here: position stays as it was, with no teleporter or Nether
        // coordinate scaling as in Minecraft's transfer.
        player.field_71093_bK = dimension;
        player.field_70170_p = func_71218_a(dimension);
        join(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, dimension));
    }

    private void join(EntityPlayerMP player) {
        player.field_70170_p.func_72838_d(player);
        players.add(player);
        player.connection.joinWorld(player);
    }

    public void tick() {
        for (EntityPlayerMP player : players) {
            copy(player.connection.field_71439_g, player);
        }
        for (EntityPlayerMP viewer : players) {
            World world = viewer.connection.field_71441_e;
            for (Object seen : new ArrayList<Object>(world.field_73010_i)) {
                EntityPlayer other = (EntityPlayer) seen;
                if (other instanceof EntityOtherPlayerMP && viewer.field_70170_p.func_152378_a(other.func_110124_au()) == null) world.func_72900_e(other);
            }
            for (Object seen : viewer.field_70170_p.field_73010_i) {
                EntityPlayerMP other = (EntityPlayerMP) seen;
                if (other == viewer) continue;
                EntityPlayer mirror = world.func_152378_a(other.func_110124_au());
                if (mirror == null) {
                    mirror = new EntityOtherPlayerMP(world, other.func_146103_bH());
                    mirror.func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
                    world.func_72838_d(mirror);
                }
                copy(other, mirror);
            }
        }
        for (EntityPlayerMP player : players) {
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, TickEvent.Phase.START, player));
            player.func_70071_h_();
            FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, TickEvent.Phase.END, player));
        }
    }

    /**
     * What the movement and animation packets carry: position (feet at the same height), angles, sneaking,
     * sprinting, and the start of an arm swing.
     */
    private static void copy(EntityLivingBase from, EntityLivingBase to) {
        to.func_70107_b(from.field_70165_t, from.field_70163_u - from.field_70129_M + to.field_70129_M, from.field_70161_v);
        to.field_70177_z = from.field_70177_z;
        to.field_70125_A = from.field_70125_A;
        to.field_70759_as = from.field_70759_as;
        to.field_70761_aq = from.field_70761_aq;
        to.func_70095_a(from.func_70093_af());
        to.func_70031_b(from.func_70051_ag());
        if (from.field_82175_bq && !to.field_82175_bq) to.func_71038_i();
    }
}
