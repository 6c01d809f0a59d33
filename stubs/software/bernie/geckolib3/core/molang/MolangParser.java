// Stand-in for GeckoLib 3's Molang parser (GeckoLib is not served): the stand-in evaluates no Molang.
package software.bernie.geckolib3.core.molang;

public class MolangParser {
}
