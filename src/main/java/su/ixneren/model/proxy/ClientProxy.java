/*
 * On the client, adds a ClientEventListener after the common init has run.
 */
package su.ixneren.model.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import su.ixneren.model.client.listener.ClientEventListener;

public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent e) {
        super.init(e);
        registerEventHandler(new ClientEventListener());
    }
}
