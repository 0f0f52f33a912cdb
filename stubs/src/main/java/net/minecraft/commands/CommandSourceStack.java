// Stand-in.
package net.minecraft.commands;

import net.minecraft.server.permissions.*;

public class CommandSourceStack {
  /**
   * Fixed moderator level, whatever the source.
   */
  public Permissions permissions() { return Permissions.COMMANDS_MODERATOR; }
}
