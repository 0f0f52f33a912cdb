// Stand-in for Minecraft.
package net.minecraft.server.permissions;

public record Permissions(int level) {
    public static final Permissions NONE = new Permissions(0);
    public static final Permissions COMMANDS_MODERATOR = new Permissions(1);
    public static final Permissions COMMANDS_GAMEMASTER = new Permissions(2);
    public static final Permissions COMMANDS_ADMIN = new Permissions(3);
    public static final Permissions COMMANDS_OWNER = new Permissions(4);
    public boolean hasPermission(Permissions needed) { return level >= needed.level; }
}