// Stand-in for FML's @SidedProxy (Forge is not served): Loader fills the static field with the running side's class.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {

    /**
     * There are no defaults here, while FML's clientSide and serverSide default to an empty
     * string.
     */
    String clientSide();

    String serverSide();
}
