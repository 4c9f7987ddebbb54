// Stand-in for the game's sound engine: it prints each sound played.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {

    public void play(SimpleSoundInstance sound) { System.out.println("played " + sound); }
}
