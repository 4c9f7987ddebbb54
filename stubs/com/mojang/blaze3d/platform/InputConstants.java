// Stand-in for the game's input constants.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public static final int PRESS = 1;
    public static final int MOUSE_BUTTON_LEFT = 0;
    public static final Key UNKNOWN = new Key("key.keyboard.unknown");

    public record Key(String name) {}
}
