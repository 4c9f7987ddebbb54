/*
 * An empty client-only mixin on the key entry class; it adds no members or behavior.
 */
package com.pelsato.mod.mixin;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;

@OnlyIn(Dist.CLIENT)
@Mixin(targets = "net.minecraft.client.gui.screens.options.controls.KeyBindsList$KeyEntry", remap = false)
public abstract class KeyEntryMixin {}
