// Stand-in for Minecraft's resource manager (Minecraft is not served): assets/<domain>/<path> from resource-pack
// folders first, then from the class path.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager {

    private final List<File> packs;

    public SimpleReloadableResourceManager(List<File> packs) {
        this.packs = packs;
    }

    /**
     * Minecraft's class reads the resource packs set at reload, but this stub reads the folders it
     * was given, then the class path.
     */
    public InputStream open(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        for (File pack : packs) {
            File file = new File(pack, path);
            if (file.isFile()) return new FileInputStream(file);
        }
        InputStream in = getClass().getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }

    /**
     * Every resource, in any domain, whose path ends with the suffix (resource-pack folders and class-path folders).
     */
    public List<ResourceLocation> list(String suffix) throws IOException {
        // Minecraft's class has no such listing, and this one skips class-path entries inside jars
        // because only file URLs become roots.
        List<Path> roots = new ArrayList<>();
        for (File pack : packs) roots.add(new File(pack, "assets").toPath());
        for (URL url : Collections.list(getClass().getClassLoader().getResources("assets"))) {
            try {
                if ("file".equals(url.getProtocol())) roots.add(Paths.get(url.toURI()));
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        Set<ResourceLocation> found = new LinkedHashSet<>();
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(file -> file.toString().endsWith(suffix)).forEach(file -> {
                    Path relative = root.relativize(file);
                    found.add(new ResourceLocation(relative.getName(0).toString(), relative.subpath(1, relative.getNameCount()).toString().replace(File.separatorChar, '/')));
                });
            }
        }
        return new ArrayList<>(found);
    }
}
