/*
 * Marks this class as mod pelsato and gives it a public logger.
 */
package com.pelsato.mod;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("pelsato")
public class PelsaToMod {

    public static final Logger LOGGER = LoggerFactory.getLogger("pelsato");
}
