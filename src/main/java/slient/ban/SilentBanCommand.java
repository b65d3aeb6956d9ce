/*
 * Adds two commands, silentban and silentunban, that each take one player argument, resolve it to
 * a class_3222 and add or remove that player's UUID in the shared SlinetBan.manager. The manager
 * saves the change, and SilentBanListener reads it on every event. Both commands require
 * method_9259(3) and send feedback to the issuing source through method_9226.
 */
package slient.ban;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SilentBanCommand {

    /**
     * Gets the dispatcher from the CommandRegistrationCallback in SlinetBan and registers both
     * literals on it each time it is called.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // /silentban <player>
        dispatcher.register(class_2170.method_9247("silentban")
                .requires(source -> source.method_9259(3))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> {
                            class_3222 target = class_2186.method_9315(ctx, "player");
                            // Keyed by the UUID from method_5667, which is the same key the
                            // listener looks up. Banning someone already banned leaves the set
                            // unchanged, but the file is still rewritten.
                            SlinetBan.manager.ban(target.method_5667());
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("§8[Silent] " + target.method_5477().getString() + " has been silently banned."),
                                    true
                            );
                            // Returning 1 reports one success to Brigadier.
                            return 1;
                        })
                )
        );

        // /silentunban <player>
        dispatcher.register(class_2170.method_9247("silentunban")
                .requires(source -> source.method_9259(3))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> {
                            class_3222 target = class_2186.method_9315(ctx, "player");
                            // Unbanning a player who is not in the set changes nothing, but the
                            // file is still rewritten.
                            SlinetBan.manager.unban(target.method_5667());
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("§a" + target.method_5477().getString() + " has been silently unbanned."),
                                    true
                            );
                            return 1;
                        })
                )
        );
    }
}
