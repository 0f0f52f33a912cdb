// Stand-in.
package net.minecraft.server.permissions;

public enum Permissions {
  COMMANDS_MODERATOR, COMMANDS_GAMEMASTER, COMMANDS_ADMIN, COMMANDS_OWNER;
  /**
   * Always false here, whatever level is asked.
   */
  public boolean hasPermission(Permissions needed) { return false; }
}
