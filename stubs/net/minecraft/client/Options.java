// Stand-in for the game's options: a few key mappings, saved to options.txt in the working folder.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Options {

    public final KeyMapping[] keyMappings = {
        mapping("key.forward", "w", "movement"),
        mapping("key.back", "s", "movement"),
        mapping("key.jump", "space", "movement"),
        mapping("key.inventory", "e", "inventory"),
        mapping("key.drop", "q", "inventory"),
        mapping("key.chat", "t", "multiplayer"),
    };

    private static KeyMapping mapping(String name, String key, String category) {
        return new KeyMapping(name, new InputConstants.Key("key.keyboard." + key), "key.categories." + category);
    }

    /**
     * Writes only the key lines, where the game's save also writes every other setting to the
     * file.
     */
    public void save() {
        List<String> lines = new ArrayList<>();
        for (KeyMapping mapping : keyMappings) lines.add("key_" + mapping.getName() + ":" + mapping.getKey().name());
        try {
            Files.write(Path.of("options.txt"), lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
