// Stand-in for the game's player argument.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.util.function.Function;

public class class_2186 {
    public static Function<String, String> method_9305() {
        // Takes names only, not selectors, unlike the game's player argument.
        return name -> name;
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().server().players.get(ctx.getArgument(name, String.class));
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
