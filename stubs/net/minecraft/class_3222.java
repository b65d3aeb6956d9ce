// Stand-in for the game's server player: a name, in offline mode.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public record class_3222(String name) {
    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return new class_2561(name);
    }

    public void method_43496(class_2561 message) {
        System.out.println("[to " + name + "] " + message.getString());
    }

    // The stand-in player holds nothing.
    public Object method_5998(Object hand) {
        return null;
    }
}
