// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

/**
 * Only a marker interface here; the game's is an entity class.
 */
public abstract class Mob extends LivingEntity {
  protected final GoalSelector goalSelector = new GoalSelector();
  protected final GoalSelector targetSelector = new GoalSelector();
  protected int xpReward;
  private final PathNavigation navigation = new GroundPathNavigation(this);
  private final Brain brain = new Brain();
  private LivingEntity target;
  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    registerGoals();
  }
  public static AttributeSupplier.Builder createMobAttributes() {
    return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
  }
  protected void registerGoals() { }
  public void aiStep() {
    super.aiStep();
    if (level() instanceof ServerLevel) {
      targetSelector.tick();
      goalSelector.tick();
      navigation.tick();
    }
  }
  public PathNavigation getNavigation() { return navigation; }
  public Brain getBrain() { return brain; }
  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
  public boolean doHurtTarget(ServerLevel level, Entity target) {
    return target.hurtServer(level, damageSources().mobAttack(this), (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue());
  }
  public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
    Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
    return equippable != null ? equippable.slot() : EquipmentSlot.MAINHAND;
  }
  public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
  protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
  public boolean removeWhenFarAway(double distance) { return true; }
  public boolean requiresCustomPersistence() { return false; }
  public void swingForAttack(InteractionHand hand) { }
  public void setAggressive(boolean aggressive) { }
  public void setPersistenceRequired() { }
  public void setCanPickUpLoot(boolean canPickUp) { }
  public void setDropChance(EquipmentSlot slot, float chance) { }
  /**
   * This Brain stores nothing: setMemory is ignored, checkMemory is always false and getMemory
   * always empty, whereas the game's Brain keeps memories.
   */
  public static class Brain {
    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) { return false; }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { }
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.empty(); }
  }
  public static class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) {
      goals.add(new Wrapped(priority, goal));
      goals.sort(Comparator.comparingInt(w -> w.priority));
    }
    /**
     * Each tick, goals are rechecked in ascending priority, and a goal is stopped if an earlier
     * running goal claimed one of its flags this tick. So with MOVE goals at priorities 1 and 2,
     * only priority 1 runs.
     */
    public void tick() {
      Set<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
      for (Wrapped w : goals) {
        boolean run = Collections.disjoint(taken, w.goal.getFlags()) && (w.running ? w.goal.canContinueToUse() : w.goal.canUse());
        if (run && !w.running) w.goal.start();
        if (!run && w.running) w.goal.stop();
        w.running = run;
        if (run) {
          taken.addAll(w.goal.getFlags());
          w.goal.tick();
        }
      }
    }
    private static final class Wrapped {
      final int priority;
      final Goal goal;
      boolean running;
      Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
  }
}
