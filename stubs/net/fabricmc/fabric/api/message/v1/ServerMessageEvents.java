// Stand-in for Fabric API's ServerMessageEvents.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

/**
 * Fabric API types message and params as SignedMessage and MessageType.Parameters, has more events
 * and fires each through invoker(); this stub has two bare lists.
 */
public final class ServerMessageEvents {
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>();
    public static final Event<AllowCommandMessage> ALLOW_COMMAND_MESSAGE = new Event<>();

    public interface AllowChatMessage {
        boolean allowChatMessage(Object message, class_3222 sender, Object params);
    }

    public interface AllowCommandMessage {
        boolean allowCommandMessage(Object message, class_2168 source, Object params);
    }
}
