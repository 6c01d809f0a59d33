// Stand-in for LaunchWrapper's Launch (the launcher is not served): builds the LaunchClassLoader over the class
// path, runs the tweakers (FML's, then those they queue, such as Mixin's) and starts the tweaker's launch target.
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Launch {

    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard;

    /**
     * Arguments: --tweakClass NAME, then the game's own arguments.
     */
    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    private void launch(String[] args) throws Exception {
        List<String> gameArgs = new ArrayList<>(Arrays.asList(args));
        // Only the first --tweakClass is read here; LaunchWrapper accepts several and defaults to
        // its vanilla tweaker.
        int i = gameArgs.indexOf("--tweakClass");
        String tweakClass = gameArgs.get(i + 1);
        gameArgs.subList(i, i + 2).clear();
        ITweaker primary = boot(tweakClass, gameArgs);
        String[] launchArgs = gameArgs.toArray(new String[0]);
        Class.forName(primary.getLaunchTarget(), false, classLoader).getMethod("main", String[].class).invoke(null, (Object) launchArgs);
    }

    /**
     * Prepares the class loader and runs every tweaker, without starting the game; returns the first tweaker.
     * Tests and the example load the game through the class loader afterwards.
     */
    @SuppressWarnings("unchecked")
    public static ITweaker boot(String tweakClass, List<String> gameArgs) throws ReflectiveOperationException {
        blackboard = new HashMap<>();
        List<String> tweakClassNames = new ArrayList<>();
        tweakClassNames.add(tweakClass);
        List<ITweaker> allTweakers = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("Tweaks", allTweakers);
        blackboard.put("ArgumentList", gameArgs);
        classLoader = new LaunchClassLoader(classPath());
        ITweaker primary = null;
        File gameDir = new File(".");
        while (!tweakClassNames.isEmpty()) {
            List<ITweaker> round = new ArrayList<>();
            for (String name : new ArrayList<>(tweakClassNames)) {
                tweakClassNames.remove(name);
                // No exclusion is added for the tweaker's package here; LaunchWrapper adds one to
                // the class loader before loading each tweaker.
                ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).getDeclaredConstructor().newInstance();
                round.add(tweaker);
                if (primary == null) primary = tweaker;
            }
            for (ITweaker tweaker : round) {
                tweaker.acceptOptions(gameArgs, gameDir, new File(gameDir, "assets"), null);
                tweaker.injectIntoClassLoader(classLoader);
                allTweakers.add(tweaker);
            }
        }
        for (ITweaker tweaker : allTweakers) {
            // The returned arguments are dropped here; LaunchWrapper adds each tweaker's launch
            // arguments to the argument list the game gets.
            tweaker.getLaunchArguments();
        }
        return primary;
    }

    private static URL[] classPath() {
        // Under Surefire the JVM's own class path is only its booter jar.
        String path = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<URL> urls = new ArrayList<>();
        for (String entry : path.split(File.pathSeparator)) {
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(entry, e);
            }
        }
        return urls.toArray(new URL[0]);
    }
}
