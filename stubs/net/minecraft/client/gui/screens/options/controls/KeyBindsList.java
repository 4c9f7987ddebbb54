// Stand-in for the game's key binding list: a header row for each category, then a row for each of
// its mappings with the mapping's change and reset buttons.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class KeyBindsList extends AbstractSelectionList<KeyBindsList.Entry> {

    public KeyBindsList(KeyMapping[] mappings) {
        super(0, 32, 427, 176, 20);
        String category = null;
        for (KeyMapping mapping : mappings) {
            if (!mapping.getCategory().equals(category)) children().add(new Entry());
            category = mapping.getCategory();
            children().add(new KeyEntry(mapping));
        }
    }

    public void resetMappingAndUpdateButtons() {
        KeyMapping.resetMapping();
        for (Entry entry : children()) {
            if (entry instanceof KeyEntry keyEntry) keyEntry.changeButton.setMessage(Component.literal(keyEntry.key.getKey().name()));
        }
    }

    /** A row; a plain one is a category's header. */
    public static class Entry {}

    public static class KeyEntry extends Entry {

        private final KeyMapping key;
        private final Button changeButton;
        private final Button resetButton = Button.builder(Component.literal("Reset"), button -> {}).bounds(320, 0, 50, 20).build();

        KeyEntry(KeyMapping key) {
            this.key = key;
            changeButton = Button.builder(Component.literal(key.getKey().name()), button -> {}).bounds(240, 0, 75, 20).build();
        }
    }
}
