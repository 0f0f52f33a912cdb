// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.*;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  private final PoiManager poiManager = new PoiManager();
  public ServerLevel(MinecraftServer server) { this.server = server; }
  public void tick() {
    gameTime++;
    for (Entity e : List.copyOf(entities)) { if (e.isRemoved()) continue; e.tickCount++; e.tick(); }
  }
  public MinecraftServer getServer() { return server; }
  public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
  public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
              double dx, double dy, double dz, double speed) {
    System.out.println("particles " + particle + " x" + count);
    return count;
  }
  public PoiManager getPoiManager() { return poiManager; }
  /**
   * Always gives y 0 here, unlike the game, which finds the surface height.
   */
  public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), 0, pos.getZ()); }
  public BlockEntity getBlockEntity(BlockPos pos) { return null; }
  public void sendBlockUpdated(BlockPos pos, Block before, Block after, int flags) { }
  /**
   * Forces nothing and returns false, unlike the game.
   */
  public boolean setChunkForced(int chunkX, int chunkZ, boolean forced) { return false; }
}
