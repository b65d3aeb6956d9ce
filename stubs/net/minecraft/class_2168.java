// Stand-in for the game's command source.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, int level, class_3222 player) {
    /**
     * Prints only and ignores broadcastToOps, unlike the game.
     */
    public boolean method_9259(int required) {
        return level >= required;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }

    public class_3222 method_44023() {
        return player;
    }
}
