// Stand-in for the game's scrolling list: its rows, row height and scroll amount.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public abstract class AbstractSelectionList<E> extends AbstractWidget {

    private double scrollAmount;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();

    protected AbstractSelectionList(int x, int y, int width, int height, int itemHeight) {
        super(x, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    public List<E> children() { return children; }
    /**
     * Unclamped here; the game clamps it between zero and maximum scroll.
     */
    public void setScrollAmount(double scrollAmount) { this.scrollAmount = scrollAmount; }
}
