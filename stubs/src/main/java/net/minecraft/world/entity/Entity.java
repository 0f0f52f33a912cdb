// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class Entity {
  private static int nextId;
  protected final Random random = new Random();
  protected final SynchedEntityData entityData;
  public int tickCount;
  public int invulnerableTime;
  private final EntityType<?> type;
  private final Level level;
  private final int id = ++nextId;
  private UUID uuid = UUID.randomUUID();
  private double x, y, z;
  private Component customName;
  private boolean shiftKeyDown;
  private Pose pose = Pose.STANDING;
  private RemovalReason removalReason;
  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
    defineSynchedData(builder);
    this.entityData = builder.build();
  }
  protected void defineSynchedData(SynchedEntityData.Builder builder) { }
  public void tick() { }
  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
  public Level level() { return level; }
  public int getId() { return id; }
  public UUID getUUID() { return uuid; }
  public void setUUID(UUID uuid) { this.uuid = uuid; }
  public EntityType<?> getType() { return type; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
  public void snapTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  /**
   * Yaw and pitch are ignored here, unlike the game, which sets rotation.
   */
  public void snapTo(double x, double y, double z, float yaw, float pitch) { snapTo(x, y, z); }
  public void teleportTo(double x, double y, double z) { snapTo(x, y, z); }
  public double distanceToSqr(double x, double y, double z) {
    return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
  }
  public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }
  /**
   * Always a 0.6 by 1.8 box around the position, whatever the entity type, unlike the game's boxes
   * sized per type.
   */
  public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
  public boolean isAlive() { return removalReason == null; }
  public boolean isRemoved() { return removalReason != null; }
  public void discard() { remove(RemovalReason.DISCARDED); }
  public void remove(RemovalReason reason) { removalReason = reason; level.removeEntity(this); }
  /**
   * The keys X, Y and Z belong to this stub; the game stores position as a Pos list.
   */
  public boolean save(ValueOutput output) {
    output.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
    output.putDouble("X", x);
    output.putDouble("Y", y);
    output.putDouble("Z", z);
    addAdditionalSaveData(output);
    return true;
  }
  public void load(ValueInput input) {
    snapTo(input.getDoubleOr("X", 0), input.getDoubleOr("Y", 0), input.getDoubleOr("Z", 0));
    readAdditionalSaveData(input);
  }
  protected void addAdditionalSaveData(ValueOutput output) { }
  protected void readAdditionalSaveData(ValueInput input) { }
  public Component getName() { return customName != null ? customName : type.getDescription(); }
  public Component getCustomName() { return customName; }
  public void setCustomName(Component name) { customName = name; }
  public void setCustomNameVisible(boolean visible) { }
  /**
   * Always false here, unlike the game, which checks the type's tags.
   */
  public boolean is(TagKey<EntityType<?>> tag) { return false; }
  public Level registryAccess() { return level.registryAccess(); }
  public DamageSource.Sources damageSources() { return new DamageSource.Sources(); }
  /**
   * Never rides here; the game mounts the vehicle when allowed.
   */
  public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) { return false; }
  public void clearFire() { }
  public Pose getPose() { return pose; }
  public void setPose(Pose pose) { this.pose = pose; }
  public boolean isShiftKeyDown() { return shiftKeyDown; }
  public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
  public boolean isSpectator() { return false; }
  public Random getRandom() { return random; }
  public void setInvulnerableTime(int ticks) { invulnerableTime = ticks; }
  protected boolean considersEntityAsAlly(Entity other) { return false; }
  public enum RemovalReason {
    KILLED, DISCARDED, UNLOADED_TO_CHUNK;
    public boolean shouldDestroy() { return this != UNLOADED_TO_CHUNK; }
  }
  public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double by) { return new AABB(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by); }
    public boolean intersects(AABB o) { return minX <= o.maxX && maxX >= o.minX && minY <= o.maxY && maxY >= o.minY && minZ <= o.maxZ && maxZ >= o.minZ; }
  }
}
