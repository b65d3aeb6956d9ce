/*
 * Registers Fabric event hooks that check every player action against SlinetBan.manager and, for
 * banned UUIDs, block the action while showing a misleading message instead of any ban notice.
 * Block breaking, chat and commands are refused by returning false. The block use, item use,
 * entity use and attack hooks return a different result for banned players than for others. Those
 * four hooks and block breaking also send a random lag line through sendFakeLag, chat shows a fake
 * success and commands show a fake error. register must run after the manager exists, because each
 * hook reads it.
 */
package slient.ban;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SilentBanListener {

    public static void register() {

        // Block break
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // The instanceof pattern both binds sp and filters: a player that is not a class_3222
            // skips the ban check, and its break is allowed.
            if (player instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                sendFakeLag(sp);
                // Returning false cancels the break before it happens.
                return false;
            }
            return true;
        });

        // Block use
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (player instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                sendFakeLag(sp);
                return class_1269.field_5814;
            }
            // Players who are not banned get class_1269.field_5811, the same result the entity use
            // and attack hooks return for them.
            return class_1269.field_5811;
        });

        // Item use
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (player instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                sendFakeLag(sp);
                // The stack from method_5998(hand) is wrapped with method_22431 for banned players
                // and with method_22430 otherwise.
                return class_1271.method_22431(player.method_5998(hand));
            }
            return class_1271.method_22430(player.method_5998(hand));
        });

        // Entity interact
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                sendFakeLag(sp);
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Attack
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                sendFakeLag(sp);
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Chat
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Unlike the other hooks, there is no instanceof check here; sender's UUID is looked
            // up directly.
            if (SlinetBan.manager.isBanned(sender.method_5667())) {
                // Only the sender gets this confirmation, and returning false stops the message
                // from being broadcast.
                sender.method_43496(class_2561.method_43470("§7[Server] §fMessage sent!"));
                return false;
            }
            return true;
        });

        // Commands
        ServerMessageEvents.ALLOW_COMMAND_MESSAGE.register((message, source, params) -> {
            // try to get the ServerPlayerEntity who ran the command
            // A null from method_44023 fails instanceof, so sources that are not players are
            // always let through.
            if (source.method_44023() instanceof class_3222 sp && SlinetBan.manager.isBanned(sp.method_5667())) {
                // fake error feedback
                sp.method_43496(class_2561.method_43470("§c[Server] §fAn error occurred, please try again."));
                return false;
            }
            return true;
        });
    }

    /**
     * Math.random() is in [0, 1), so the index runs from 0 to 4. For example, 0.93 * 5 = 4.65
     * truncates to 4, which picks the timeout line.
     */
    private static void sendFakeLag(class_3222 player) {
        String[] messages = new String[]{
                "§c[Server] §fConnection interrupted, retrying...",
                "§c[Server] §fHigh latency detected, please wait...",
                "§c[Server] §fPacket lost, resending...",
                "§c[Server] §fServer is experiencing lag, please wait...",
                "§c[Server] §fTimeout detected, reconnecting..."
        };
        String msg = messages[(int) (Math.random() * messages.length)];
        player.method_43496(class_2561.method_43470(msg));
    }
}
