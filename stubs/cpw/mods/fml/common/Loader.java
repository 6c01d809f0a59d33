// Stand-in for FML's Loader (Forge is not served). Like FML, it finds every @Mod class in the class path's folders
// by reading the class files' annotations, injects each @SidedProxy for the running side and sends the mods'
// @Mod.EventHandler methods pre-init, init and post-init.
package cpw.mods.fml.common;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.launchwrapper.Launch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Loader {

    private static final Logger LOG = LogManager.getLogger("FML");
    private static final Loader INSTANCE = new Loader();

    private final List<Object> mods = new ArrayList<>();
    /**
     * Annotation class name to the names of the classes that carry it.
     */
    private final Map<String, Set<String>> asmData = new HashMap<>();

    public static Loader instance() {
        return INSTANCE;
    }

    public Set<String> getAnnotated(String annotationClassName) {
        return asmData.getOrDefault(annotationClassName, new HashSet<>());
    }

    public void loadMods(Side side) {
        scan();
        try {
            // Mods load in hash-set order and their dependencies are never read, while FML sorts
            // mods by their dependencies before loading them.
            for (String className : getAnnotated(Mod.class.getName())) {
                Class<?> modClass = Class.forName(className, true, Loader.class.getClassLoader());
                for (Field field : modClass.getDeclaredFields()) {
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (proxy == null) continue;
                    String proxyClass = side.isClient() ? proxy.clientSide() : proxy.serverSide();
                    field.setAccessible(true);
                    field.set(null, Class.forName(proxyClass, true, Loader.class.getClassLoader()).getDeclaredConstructor().newInstance());
                    LOG.info("Injected {} into {}.{}", proxyClass, className, field.getName());
                }
                mods.add(modClass.getDeclaredConstructor().newInstance());
                LOG.info("Loaded mod {}", modClass.getAnnotation(Mod.class).modid());
            }
            post(new FMLPreInitializationEvent(side));
            post(new FMLInitializationEvent(side));
            // Only these three stages are sent; FML also sends construction, load-complete and
            // server lifecycle events.
            post(new FMLPostInitializationEvent(side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private void post(FMLStateEvent event) throws ReflectiveOperationException {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.setAccessible(true);
                    method.invoke(mod, event);
                }
            }
        }
    }

    private void scan() {
        for (URL source : Launch.classLoader.getSources()) {
            Path root;
            try {
                root = Paths.get(source.toURI());
            } catch (URISyntaxException e) {
                continue;
            }
            // Jar files are skipped here, while FML also finds mods inside jars.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(this::read);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
    }

    private void read(Path classFile) {
        try (InputStream in = Files.newInputStream(classFile)) {
            ClassReader reader = new ClassReader(in);
            String className = reader.getClassName().replace('/', '.');
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    String annotation = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
                    asmData.computeIfAbsent(annotation, k -> new HashSet<>()).add(className);
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + classFile, e);
        }
    }
}
