// Stand-in for the game's widget: a box with a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

    private int x;
    private int y;
    private final int width;
    private final int height;
    private Component message;
    public boolean visible = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getRight() { return x + width; }
    public int getBottom() { return y + height; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setMessage(Component message) { this.message = message; }

    /**
     * Checks only visible; the game's widget also requires active.
     */
    public boolean isMouseOver(double mouseX, double mouseY) { return visible && mouseX >= x && mouseY >= y && mouseX < getRight() && mouseY < getBottom(); }

    /**
     * Only records a line; the game's render also tracks hover.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawn.add(message.getString() + " at " + x + " " + y); }
}
