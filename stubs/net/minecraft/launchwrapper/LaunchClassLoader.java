// Stand-in for LaunchWrapper's LaunchClassLoader (the launcher is not served): loads the game and mods from the
// class path itself, so that registered transformers (Mixin's) can rewrite each class before it is defined.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LaunchClassLoader extends URLClassLoader {

    private final List<URL> sources;
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> classLoaderExceptions = ConcurrentHashMap.newKeySet();

    static {
        ClassLoader.registerAsParallelCapable();
    }

    public LaunchClassLoader(URL[] sources) {
        // No parent: a parent-first lookup would find every class untransformed.
        super(sources, null);
        this.sources = new ArrayList<>(Arrays.asList(sources));
        for (String prefix : new String[]{"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.lwjgl.", "org.apache.logging.",
                "net.minecraft.launchwrapper.", "org.spongepowered.asm.launch.", "cpw.mods.fml.relauncher."}) {
            addClassLoaderExclusion(prefix);
        }
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // A transformer that is also an IClassNameTransformer renames nothing here, unlike
            // LaunchWrapper, which uses it to map class names.
            transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register transformer " + transformerClassName, e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public List<URL> getSources() {
        return sources;
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) return parent.loadClass(name);
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) return cached;
        synchronized (getClassLoadingLock(name)) {
            cached = cachedClasses.get(name);
            if (cached != null) return cached;
            byte[] bytes;
            try {
                bytes = getClassBytes(name);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            for (IClassTransformer transformer : transformers) {
                // Both names are the same here because nothing renames classes; LaunchWrapper
                // passes the untransformed name and the remapped name.
                bytes = transformer.transform(name, name, bytes);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            // Classes are defined without a CodeSource here, while LaunchWrapper passes one built
            // from the source URL and signers.
            Class<?> defined = defineClass(name, bytes, 0, bytes.length);
            cachedClasses.put(name, defined);
            return defined;
        }
    }

    /**
     * The untransformed bytes of a class on the sources, or null when there is none.
     */
    public byte[] getClassBytes(String name) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) return null;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
