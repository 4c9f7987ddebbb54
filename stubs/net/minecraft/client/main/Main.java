// Stand-in for the game's start: it loads the mod as Forge does, then runs one command a line.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.pelsato.mod.ClientEvents;
import com.pelsato.mod.PelsaToMod;

import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public final class Main {

    public static void main(String[] args) {
        System.out.print(start());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                System.out.print(run(in.nextLine()));
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

    public static String start() {
        new Minecraft();
        new PelsaToMod();
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
        Minecraft.getInstance().setScreen(new KeyBindsScreen());
        return frame();
    }

    public static String run(String command) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = command.trim().split(" +");
        switch (words[0]) {
            case "click" -> {
                mc.mouseHandler.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                // Posts only Post events; the game first passes the click to the screen, and Forge
                // also posts Pre.
                MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, 1));
                MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, 0));
            }
            case "scroll" -> ((KeyBindsScreen) mc.screen).keyBindsList.setScrollAmount(Double.parseDouble(words[1]));
            case "key" -> KeyMapping.click(new InputConstants.Key(words[1]));
            case "close" -> mc.setScreen(null);
            case "open" -> mc.setScreen(new KeyBindsScreen());
            default -> throw new IllegalArgumentException("commands: click X Y [BUTTON], scroll N, key NAME, close, open");
        }
        return frame();
    }

    /** What was drawn, then each key mapping, its key and whether a press reached it. */
    private static String frame() {
        Minecraft mc = Minecraft.getInstance();
        GuiGraphics graphics = new GuiGraphics();
        // Posts only Render.Post; the game draws the screen itself, and Forge posts Render.Pre
        // first.
        if (mc.screen != null) MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(mc.screen, graphics, 0));
        StringBuilder out = new StringBuilder();
        for (String line : graphics.drawn) out.append(line).append('\n');
        for (KeyMapping key : mc.options.keyMappings) {
            out.append(key.getName() + " " + key.getKey().name() + (key.consumeClick() ? " pressed\n" : "\n"));
        }
        return out.toString();
    }
}
