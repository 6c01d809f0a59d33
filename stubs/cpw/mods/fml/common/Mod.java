// Stand-in for FML's @Mod (Forge is not served): marks a mod's main class; Loader finds it on the class path.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    String modid();

    String name() default "";

    String version() default "";

    /**
     * Loader here never reads this, while FML orders mod loading by it.
     */
    String dependencies() default "";

    /**
     * Marks a method of the mod class that takes one FML state event.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {
    }
}
