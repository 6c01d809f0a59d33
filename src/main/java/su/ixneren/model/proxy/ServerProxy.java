package su.ixneren.model.proxy;

/**
 * The dedicated server needs nothing beyond the common proxy.
 */
public class ServerProxy extends CommonProxy {
}
