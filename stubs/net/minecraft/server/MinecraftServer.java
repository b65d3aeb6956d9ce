// Stand-in for the game's server: it starts the mod as Fabric Loader does and takes console lines.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final Map<String, class_3222> players = new LinkedHashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(String... names) {
        for (String name : names) players.put(name, new class_3222(name));
    }

    // The arguments name the online players.
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(args);
        server.start();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::line);
    }

    public void start() throws Exception {
        var mod = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")));
        for (var main : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Listeners get null for the registry access and the environment, unlike Fabric API, which
        // passes the game's objects.
        CommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null, null));
    }

    // The console has permission level 4, players 0.
    public void line(String line) {
        String[] words = line.split(" ", 2);
        class_3222 player = players.get(words[0]);
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), new class_2168(this, 4, null));
            } else if (player == null || words.length < 2) {
                System.out.println("Not an online player's line: " + line);
            } else if (words[1].startsWith("/")) {
                class_2168 source = new class_2168(this, 0, player);
                // Only a broadcast such as /say sends a command message.
                if (!words[1].startsWith("/say ")) {
                    dispatcher.execute(words[1].substring(1), source);
                } else if (ServerMessageEvents.ALLOW_COMMAND_MESSAGE.stream().allMatch(l -> l.allowCommandMessage(words[1], source, null))) {
                    players.values().forEach(p -> p.method_43496(class_2561.method_43470("[" + words[0] + "] " + words[1].substring(5))));
                }
            } else if (act(player, words[1]) instanceof Boolean allowed) {
                System.out.println(line + ": " + (allowed ? "allowed" : "stopped"));
            } else if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.stream().allMatch(l -> l.allowChatMessage(words[1], player, null))) {
                players.values().forEach(p -> p.method_43496(class_2561.method_43470("<" + words[0] + "> " + words[1])));
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    // The first refusal ends the action; null when the words are chat.
    private Boolean act(class_3222 p, String action) {
        class_1269 no = class_1269.field_5814;
        return switch (action) {
            case "break" -> PlayerBlockBreakEvents.BEFORE.stream().allMatch(l -> l.beforeBlockBreak(null, p, null, null, null));
            // Only field_5814 counts as a refusal, so any other result from a listener lets the
            // later listeners run, whereas Fabric API stops at the first result that is not a
            // pass.
            case "useblock" -> UseBlockCallback.EVENT.stream().allMatch(l -> l.interact(p, null, null, null) != no);
            case "useitem" -> UseItemCallback.EVENT.stream().allMatch(l -> l.interact(p, null, null).result() != no);
            case "useentity" -> UseEntityCallback.EVENT.stream().allMatch(l -> l.interact(p, null, null, null, null) != no);
            case "attack" -> AttackEntityCallback.EVENT.stream().allMatch(l -> l.interact(p, null, null, null, null) != no);
            default -> null;
        };
    }
}
