// Stand-in for the game's sound list.
package net.minecraft.sounds;

public class SoundEvents {

    public static final String UI_BUTTON_CLICK = "ui.button.click";
}
