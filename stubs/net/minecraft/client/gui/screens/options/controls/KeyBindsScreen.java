// Stand-in for the game's Controls > Key Binds screen.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class KeyBindsScreen extends Screen {

    public final KeyBindsList keyBindsList = new KeyBindsList(Minecraft.getInstance().options.keyMappings);
}
