// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class LivingEntity extends Entity {
  private final Map<Holder<Attribute>, AttributeInstance> attributes;
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private float health;
  private LivingEntity lastHurtByMob;
  private Entity lastHurtMob;
  private int lastHurtByMobTimestamp = -1000, lastHurtMobTimestamp = -1000;
  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    attributes = (type.attributes != null ? type.attributes : createLivingAttributes()).createInstances();
    health = getMaxHealth();
  }
  public static AttributeSupplier.Builder createLivingAttributes() {
    return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.7);
  }
  public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
  public float getHealth() { return health; }
  public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
  public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
  public void heal(float amount) { if (isAlive()) setHealth(health + amount); }
  public boolean isAlive() { return super.isAlive() && health > 0.0F; }
  public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
    // Refuses every hit while invulnerableTime is above 0 and then sets it to 10; the game sets 20
    // and lets stronger hits through.
    if (!isAlive() || invulnerableTime > 0) return false;
    invulnerableTime = 10;
    if (source.getEntity() instanceof LivingEntity attacker) {
      lastHurtByMob = attacker;
      lastHurtByMobTimestamp = tickCount;
      attacker.lastHurtMob = this;
      attacker.lastHurtMobTimestamp = attacker.tickCount;
    }
    setHealth(health - amount);
    if (health <= 0.0F) die(source);
    return true;
  }
  public void die(DamageSource source) {
    ServerLivingEntityEvents.AFTER_DEATH.listeners().forEach(l -> l.afterDeath(this, source));
  }
  public void tick() {
    if (health <= 0.0F) { remove(RemovalReason.KILLED); return; }
    if (invulnerableTime > 0) invulnerableTime--;
    aiStep();
  }
  public void aiStep() { }
  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getItemInHand(InteractionHand hand) {
    return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
  }
  /**
   * Does nothing here, unlike the game, which records the player for kill credit.
   */
  public void setLastHurtByPlayer(Player player, int ticks) { }
  public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
  public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
  public Entity getLastHurtMob() { return lastHurtMob; }
  public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
  public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }
  public boolean canBeSeenAsEnemy() { return isAlive(); }
  /**
   * Null here; the game's default is the generic hurt sound.
   */
  protected SoundEvent getHurtSound(DamageSource source) { return null; }
  protected SoundEvent getDeathSound() { return null; }
  protected void addAdditionalSaveData(ValueOutput output) { output.putDouble("Health", health); }
  protected void readAdditionalSaveData(ValueInput input) { health = (float) input.getDoubleOr("Health", health); }
}
