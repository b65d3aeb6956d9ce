// Stand-in for the game's command manager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;
import java.util.function.Function;

public class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    /**
     * In Brigadier, a required argument takes an ArgumentType and builders live in
     * com.mojang.brigadier.builder; this stub uses CommandDispatcher.ArgumentBuilder with a plain
     * Function parser.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, Function<String, ?> parser) {
        return new ArgumentBuilder<>(name, parser);
    }
}
