/*
 * A client player entity that sends no chat, passes no command checks and reports no coordinates.
 * It is shared as INSTANCE so the GUI pick renderers have an entity to draw models with.
 */
package su.ixneren.model.client;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;

import su.ixneren.model.client.render.entity.MetaRenderPlayer;

public class FakeClientPlayer extends AbstractClientPlayer {

    public static final FakeClientPlayer INSTANCE = new FakeClientPlayer();

    static {
        // Static initialisers run in textual order, so INSTANCE is built first and
        // MetaRenderPlayer.register() runs after it, the first time the class is used.
        MetaRenderPlayer.register();
    }

    public FakeClientPlayer() {
        super(Minecraft.func_71410_x().field_71441_e, new GameProfile(new UUID(0, 0), ""));
        field_70122_E = true;
    }

    @Override
    public boolean func_70093_af() {
        return false;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
    }

    /**
     * Refuses every command check, whatever the level or command.
     */
    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        return false;
    }

    /**
     * Reports no coordinates at all.
     */
    @Override
    public ChunkCoordinates func_82114_b() {
        return null;
    }

}
