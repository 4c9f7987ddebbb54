// Stand-in for the game client: its options, mouse, window, sounds and the screen shown.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {

    private static Minecraft instance;

    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler();
    public Screen screen;
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }

    /** Shows a screen, or none, closing the one shown before. */
    public void setScreen(Screen screen) {
        if (this.screen != null) MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(this.screen));
        this.screen = screen;
    }
}
