// Stand-in for the game's renderer: it records what was drawn, a line a widget or scissor change.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();

    public void enableScissor(int x1, int y1, int x2, int y2) { drawn.add("scissor " + x1 + " " + y1 + " " + x2 + " " + y2); }
    public void disableScissor() { drawn.add("scissor off"); }
}
