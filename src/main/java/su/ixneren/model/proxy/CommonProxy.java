/*
 * Runs mod setup at the loading stages: init starts GeckoLib with whether the side is the client,
 * and postInit registers the common listener on both event buses.
 */
package su.ixneren.model.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import lombok.extern.log4j.Log4j2;

import net.minecraftforge.common.MinecraftForge;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.GeckoLib;

import su.ixneren.model.common.listener.CommonEventListener;

@Log4j2
public class CommonProxy {


    /**
     * Registers the object on both the Forge and the FML bus, so its handlers get events from
     * either.
     */
    public static void registerEventHandler(Object object) {
        MinecraftForge.EVENT_BUS.register(object);
        FMLCommonHandler.instance().bus().register(object);
    }

    public void preInit(FMLPreInitializationEvent e) {
    }

    public void init(FMLInitializationEvent e) {
        GeckoLib.initialize(e.getSide().isClient());
    }

    public void postInit(FMLPostInitializationEvent e) {
        registerEventHandler(new CommonEventListener());
        Invoke.server(() -> {

        });
    }

}
