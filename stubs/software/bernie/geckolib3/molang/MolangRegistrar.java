// Stand-in for GeckoLib 3's MolangRegistrar (GeckoLib is not served).
package software.bernie.geckolib3.molang;

import software.bernie.geckolib3.core.molang.MolangParser;

public class MolangRegistrar {

    private static final MolangParser PARSER = new MolangParser();

    public static MolangParser getParser() {
        return PARSER;
    }
}
