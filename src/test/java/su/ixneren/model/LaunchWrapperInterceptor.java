/*
 * Its constructor boots the launcher once and keeps JUnit's own packages out of the
 * LaunchClassLoader. intercept makes that loader the context class loader for each launcher call
 * and restores the previous loader even when the call throws.
 */
package su.ixneren.model;

import java.util.ArrayList;

import net.minecraft.launchwrapper.Launch;

import org.junit.platform.launcher.LauncherInterceptor;

/**
 * Boots the launcher with the coremod once, as the example does, so that the tests and the game classes they
 * reach are loaded through the LaunchClassLoader with the mixins applied.
 */
public class LaunchWrapperInterceptor implements LauncherInterceptor {

    public LaunchWrapperInterceptor() throws ReflectiveOperationException {
        System.setProperty("fml.coreMods.load", "su.ixneren.model.MetaModelCoreMod");
        Launch.boot("cpw.mods.fml.common.launcher.FMLTweaker", new ArrayList<>());
        // Classes under these prefixes come from the parent loader, so the engine and the tests
        // share one copy of the annotations and assertion types.
        for (String prefix : new String[]{"org.junit.", "org.opentest4j.", "org.apiguardian."}) {
            Launch.classLoader.addClassLoaderExclusion(prefix);
        }
    }

    @Override
    public <T> T intercept(Invocation<T> invocation) {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(Launch.classLoader);
        try {
            return invocation.proceed();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    @Override
    public void close() {
    }
}
