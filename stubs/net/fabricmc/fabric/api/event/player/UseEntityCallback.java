// Stand-in for Fabric API's UseEntityCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>();

    /**
     * Fabric API passes a PlayerEntity and an EntityHitResult that may be null; this stub takes
     * class_3222 and Object.
     */
    class_1269 interact(class_3222 player, Object world, Object hand, Object entity, Object hitResult);
}
