/*
 * Tests drive the client through the launcher's text commands and check the frame text each
 * command returns: the scissor and X lines drawn over the key binds list, then one line per
 * mapping with its key. Each test begins with a new client from start, with the key binds screen
 * open, and its later commands see the scroll and bindings that earlier commands left.
 */
package com.pelsato.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the mod through the launcher; with GUI scale 2, window pixel 452,200 is on key.jump's X. */
class ClientEventsTest {

    private String frame;

    @BeforeEach
    void start() {
        frame = Main.start();
    }

    /**
     * Counts unknown keys in a frame; the limit of -1 keeps trailing empty parts, so a name that
     * ends the text still counts.
     */
    private static int unbound(String frame) {
        return frame.split("key.keyboard.unknown", -1).length - 1;
    }

    @Test
    void drawsAnXLeftOfEachKeyRowAndFollowsTheScroll() {
        // Rows 0, 4 and 7 are headers; row i lies at 32 + 20 * i, its X 2 lower.
        assertTrue(frame.startsWith("scissor 0 32 427 208\nX at 216 54\nX at 216 74\nX at 216 94\n"
            + "X at 216 134\nX at 216 154\nX at 216 194\nscissor off\n"), frame);
        // Scrolling 30 lifts each X by 30, so 54 becomes 24, which is above the scissor top of 32;
        // the scissor, not the list of drawn Xs, hides it.
        assertTrue(Main.run("scroll 30").startsWith("scissor 0 32 427 208\nX at 216 24\nX at 216 44\n"
            + "X at 216 64\nX at 216 104\nX at 216 124\nX at 216 164\nscissor off\n"));
    }

    @Test
    void aLeftPressOnAnXUnbindsThatMappingAlone() throws Exception {
        String after = Main.run("click 452 200");
        assertTrue(after.contains("key.jump key.keyboard.unknown\n"), after);
        assertEquals(1, unbound(after));
        assertTrue(Files.readString(Path.of("options.txt")).contains("key_key.jump:key.keyboard.unknown\n"));
        // Space no longer reaches key.jump, so no line reads pressed.
        assertFalse(Main.run("key key.keyboard.space").contains("pressed"));
        // GUI y 90 lies above key.jump's X at 94, so the second unknown key comes from another
        // row's X.
        assertEquals(2, unbound(Main.run("click 452 180")));
    }

    @Test
    void ignoresRightPressesReleasesAndPressesBesideEveryDrawnX() {
        Main.run("click 452 200 1");
        Main.run("click 400 200");
        Minecraft.getInstance().mouseHandler.setPos(452, 200);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(0, 0));
        Main.run("scroll 100");
        Main.run("click 452 160");
        assertEquals(0, unbound(Main.run("key key.keyboard.space")));
    }

    @Test
    void closingDropsTheButtonsAndReopeningBuildsThemAfresh() {
        Main.run("close");
        assertEquals(0, unbound(Main.run("click 452 200")));
        Main.run("open");
        assertEquals(1, unbound(Main.run("click 452 200")));
    }
}
