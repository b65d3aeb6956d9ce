// Stand-in for Fabric API's UseItemCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1271;
import net.minecraft.class_3222;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>();

    /**
     * Fabric API passes a PlayerEntity, World and Hand; this stub takes class_3222 and plain
     * Object.
     */
    class_1271<Object> interact(class_3222 player, Object world, Object hand);
}
