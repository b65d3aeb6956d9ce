/*
 * Keeps the set of banned UUIDs in memory and mirrors it to config/silentban/banned.txt, one UUID
 * per line. The constructor loads the file once. Each ban or unban changes the set first and then
 * rewrites the whole file, while isBanned answers from the set alone.
 */
package slient.ban;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SilentBanManager {
    private final Set<UUID> bannedPlayers = new HashSet<>();
    private final Path saveFile = Paths.get("config/silentban/banned.txt");

    public SilentBanManager() {
        load();
    }

    public void ban(UUID uuid) {
        bannedPlayers.add(uuid);
        save();
    }

    public void unban(UUID uuid) {
        bannedPlayers.remove(uuid);
        save();
    }

    public boolean isBanned(UUID uuid) {
        return bannedPlayers.contains(uuid);
    }

    private void save() {
        try {
            Files.createDirectories(saveFile.getParent());
            // The lines follow HashSet iteration order, not the order of the bans.
            Files.write(saveFile, bannedPlayers.stream().map(UUID::toString).toList());
        } catch (IOException e) {
            // The error is only logged, so the in-memory set keeps the change even when the file
            // does not.
            SlinetBan.LOGGER.error("Failed to save silent bans", e);
        }
    }

    private void load() {
        // If the file is missing, the set starts empty.
        if (!Files.exists(saveFile)) return;
        try {
            Files.readAllLines(saveFile).forEach(line -> {
                try {
                    // Each unparseable line, including a blank one, is skipped on its own, so one
                    // bad line does not lose the rest.
                    bannedPlayers.add(UUID.fromString(line.trim()));
                } catch (IllegalArgumentException ignored) {}
            });
        } catch (IOException e) {
            SlinetBan.LOGGER.error("Failed to load silent bans", e);
        }
    }
}
