/*
 * Mod entry class; its id must also appear in mods.toml.
 */
package net.ixdara.superflattrades;

import net.minecraftforge.fml.common.Mod;

@Mod("superflattrades")
public class SuperflatTrades {
}
