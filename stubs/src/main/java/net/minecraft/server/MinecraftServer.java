// Stand-in.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
  private final ServerLevel overworld = new ServerLevel(this);
  private final PlayerList playerList = new PlayerList();
  public ServerLevel overworld() { return overworld; }
  public ServerLevel getLevel(ResourceKey<Level> key) { return key.equals(overworld.dimension()) ? overworld : null; }
  public PlayerList getPlayerList() { return playerList; }
  /**
   * Always null in this stub; the game returns a path inside the world folder.
   */
  public Path getWorldPath(LevelResource resource) { return null; }
  public void tick() { overworld.tick(); }
  public static class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public void placeNewPlayer(ServerPlayer player) { players.add(player); player.level().addFreshEntity(player); }
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
  }
}
