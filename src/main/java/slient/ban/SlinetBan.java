/*
 * Serves as the mod entry point: it creates the shared SilentBanManager, registers both commands
 * whenever a dispatcher is offered and installs the event hooks. The manager is assigned first
 * because the hooks and commands read it.
 */
package slient.ban;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlinetBan implements ModInitializer {

    public static final String MOD_ID = "slinetban";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static SilentBanManager manager;

    @Override
    public void onInitialize() {
        manager = new SilentBanManager();

        // Register commands
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> {
                    SilentBanCommand.register(dispatcher);
                }
        );

        // Register listeners
        SilentBanListener.register();

        LOGGER.info("SilentBan mod loaded!");
    }
}
