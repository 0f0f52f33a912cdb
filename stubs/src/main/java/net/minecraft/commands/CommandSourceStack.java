// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.server.permissions.*;

public class CommandSourceStack {
    public Permissions permissions() { return Permissions.NONE; }
}