// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    public ServerLevel overworld() { return overworld; }
    public ServerLevel getLevel(ResourceKey<Level> key) { return key.equals(overworld.dimension()) ? overworld : null; }
    public PlayerList getPlayerList() { return playerList; }
    public Path getWorldPath(LevelResource resource) { return Path.of("run", "world").resolve(resource.id()); }
    public void tick() { overworld.tick(); }
}