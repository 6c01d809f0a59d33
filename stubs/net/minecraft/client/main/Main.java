// Stand-in for Minecraft's client entry point (Minecraft is not served), the client tweaker's launch target:
// --username NAME, --width W, --height H, --resourcePack FOLDER (repeatable); starts the game, joins a new
// integrated server and runs until the window closes.
package net.minecraft.client.main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;

public class Main {

    public static void main(String[] args) throws Exception {
        String name = "Player";
        int width = 854, height = 480;
        List<File> packs = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--username": name = args[i + 1]; break;
                case "--width": width = Integer.parseInt(args[i + 1]); break;
                case "--height": height = Integer.parseInt(args[i + 1]); break;
                case "--resourcePack": packs.add(new File(args[i + 1])); break;
                // An unknown option stops the launch here, while Minecraft's parser passes over
                // unrecognised ones.
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        Minecraft mc = new Minecraft(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name), width, height, packs);
        mc.func_71384_a();
        mc.func_71371_a("World");
        mc.run();
    }
}
