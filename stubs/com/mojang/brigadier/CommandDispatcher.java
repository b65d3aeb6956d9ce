// Stand-in for Brigadier: a dispatcher over a tree of literal and argument nodes.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    // Nodes whose requirement refuses the source are passed over.
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        CommandContext<S> ctx = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root;
        // Input is split on single spaces, and the first child that fits is taken without trying
        // the other branches, unlike Brigadier, which parses each fitting child and keeps the best
        // result.
        for (String word : input.split(" ")) {
            node = node.children.stream()
                    .filter(c -> c.requirement.test(source) && (c.parser != null || c.name.equals(word)))
                    .findFirst().orElseThrow(() -> unknown);
            if (node.parser != null) ctx.arguments().put(node.name, node.parser.apply(word));
        }
        if (node.command == null) throw unknown;
        return node.command.run(ctx);
    }

    public static class ArgumentBuilder<S> {
        final String name;
        // null for a literal
        final Function<String, ?> parser;
        final List<ArgumentBuilder<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        Command<S> command;

        public ArgumentBuilder(String name, Function<String, ?> parser) {
            this.name = name;
            this.parser = parser;
        }

        public ArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> ctx) throws CommandSyntaxException;
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
        public <V> V getArgument(String name, Class<V> type) {
            return type.cast(arguments.get(name));
        }
    }

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) {
            super(message);
        }
    }
}
