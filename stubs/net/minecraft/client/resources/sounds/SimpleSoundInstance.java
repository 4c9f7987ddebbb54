// Stand-in for the game's sound instance: a sound and its volume.
package net.minecraft.client.resources.sounds;

public record SimpleSoundInstance(String sound, float volume) {

    public static SimpleSoundInstance forUI(String sound, float volume) { return new SimpleSoundInstance(sound, volume); }
}
