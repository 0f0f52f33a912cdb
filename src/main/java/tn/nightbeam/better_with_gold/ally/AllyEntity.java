/*
 * Implements a hireable Minecraft ally mob whose persistent facts (class, owner, level, traits,
 * morale, stats, chronicle) sit in an AllyRecord, while a few of them are mirrored into synced
 * entity data so the client can read class, owner, variant, downed time and revive progress. Each
 * server tick runs aiStep, then serverTick, which either counts down the downed state or runs a
 * staggered once-per-second upkeep, calls AllyCombat.tick for hired allies and rebuilds the
 * nameplate. Lethal damage to a hired ally is routed through die into enterDowned rather than
 * death. From there, crouching friendly players fill revive progress, and a timeout ends in
 * bleedOut. The record is saved as a JSON string and must be installed through setRecord so the
 * synced copies stay in step with it.
 */
package tn.nightbeam.better_with_gold.ally;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import tn.nightbeam.better_with_gold.ally.goal.AllyDownedGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyFallBackGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyFormationGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyMeleeGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyRangedGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyReviveGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyTargetGoal;
import tn.nightbeam.better_with_gold.ally.goal.AllyWanderGoal;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.AllyClass;
import tn.nightbeam.better_with_gold.core.AllyRecord;
import tn.nightbeam.better_with_gold.core.Chronicle;
import tn.nightbeam.better_with_gold.core.ClassCatalog;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;
import tn.nightbeam.better_with_gold.core.Progression;
import tn.nightbeam.better_with_gold.core.Role;
import tn.nightbeam.better_with_gold.core.Trait;

/**
 * A hireable ally. Class-specific data comes from {@link AllyClass} via
 * {@link AllyRecord}; the entity carries combat behaviour, the downed state,
 * recruitment interaction and persistence, while persistent facts live in
 * the record.
 */
public class AllyEntity extends PathfinderMob implements OwnableEntity {
    /**
     * Synced class id. The client resolves the ally's class from this because it has no record of
     * its own. The default "bulwark" applies until setRecord runs.
     */
    private static final EntityDataAccessor<String> DATA_CLASS =
        SynchedEntityData.defineId(AllyEntity.class, EntityDataSerializers.STRING);
    /**
     * Synced owner UUID as a string. An empty string means unhired, which is the test isHired
     * uses.
     */
    private static final EntityDataAccessor<String> DATA_OWNER =
        SynchedEntityData.defineId(AllyEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
        SynchedEntityData.defineId(AllyEntity.class, EntityDataSerializers.INT);
    /**
     * Remaining downed time in ticks. Any value above zero means downed, and tickDowned lowers it
     * by one each server tick.
     */
    private static final EntityDataAccessor<Integer> DATA_DOWNED =
        SynchedEntityData.defineId(AllyEntity.class, EntityDataSerializers.INT);
    /**
     * Revive progress as a whole percentage from 0 to 100. reviveFraction turns it back into a
     * fraction for display.
     */
    private static final EntityDataAccessor<Integer> DATA_REVIVE =
        SynchedEntityData.defineId(AllyEntity.class, EntityDataSerializers.INT);

    /**
     * Holds the persistent facts. Replace it through setRecord rather than assigning it directly,
     * so the synced fields and cached stats follow the new record.
     */
    private AllyRecord record = new AllyRecord();

    /// Position the ally holds, if any.
    private BlockPos holdPos;

    /// Combat cooldowns.
    public int abilityCooldown = 40;
    /**
     * Counted by combat code outside this class. The field is public so those helpers can read and
     * reset it.
     */
    public int attackCooldown;

    /**
     * Exact revive progress as a fraction, where 1.0 means revived. DATA_REVIVE carries only its
     * rounded-down percentage.
     */
    private float reviveProgress;
    /**
     * Ticks since anyone last added revive progress. Only addRevive resets it, and tickDowned
     * starts decaying progress once it passes 40.
     */
    private int reviveIdle;
    private String lastReviver = "";
    /**
     * Type name of the killer, or the damage message id, captured when the ally went down. It is
     * reused for the bleed-out fall or retreat entries.
     */
    private String downedBy = "";
    /**
     * Starts far in the past so inCombat is false for a fresh ally.
     */
    private long lastCombat = -10_000L;
    /**
     * Cache key of the nameplate last set. Clearing it to empty forces refreshNameplate to push a
     * new custom name on its next call.
     */
    private String plate = "";
    /**
     * Starts true so an unhired ally gets its class stats at its first once-per-second upkeep.
     */
    private boolean statsDirty = true;
    /**
     * Starts far enough back that the first qualifying kill can record a last stand straight away.
     */
    private long lastLastStand = -100_000L;

    /**
     * Allies are never despawned for distance, never pick up loot and give no experience. Doors
     * are openable only when the navigation is ground-based.
     */
    public AllyEntity(EntityType<? extends AllyEntity> type, Level level) {
        super(type, level);
        this.setPersistenceRequired();
        this.setCanPickUpLoot(false);
        this.xpReward = 0;
        if (this.getNavigation() instanceof GroundPathNavigation ground) {
            ground.setCanOpenDoors(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values only. applyStats overwrites health, damage, armor, speed and knockback
        // resistance from the class and level once stats are applied.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 24.0)
            .add(Attributes.MOVEMENT_SPEED, 0.30)
            .add(Attributes.ATTACK_DAMAGE, 3.0)
            .add(Attributes.FOLLOW_RANGE, 32.0)
            .add(Attributes.ARMOR, 2.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_CLASS, "bulwark");
        builder.define(DATA_OWNER, "");
        builder.define(DATA_VARIANT, 0);
        builder.define(DATA_DOWNED, 0);
        builder.define(DATA_REVIVE, 0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so floating and the downed goal at 0 can pre-empt everything else.
        // Ranged and melee share priority 3, and targeting runs in its own selector.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(0, new AllyDownedGoal(this));
        this.goalSelector.addGoal(1, new AllyFallBackGoal(this));
        this.goalSelector.addGoal(2, new AllyReviveGoal(this));
        this.goalSelector.addGoal(3, new AllyRangedGoal(this));
        this.goalSelector.addGoal(3, new AllyMeleeGoal(this));
        this.goalSelector.addGoal(5, new AllyFormationGoal(this));
        this.goalSelector.addGoal(6, new OpenDoorGoal(this, true));
        this.goalSelector.addGoal(7, new AllyWanderGoal(this));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new AllyTargetGoal(this));
    }

    // ---------------- Record & identity ----------------

    public AllyRecord record() {
        return record;
    }

    public void setRecord(AllyRecord record) {
        // The record is repaired first, so the synced class, owner and variant are copied from the
        // corrected values. The cleared plate forces the nameplate to rebuild.
        this.record = record.repair();
        this.entityData.set(DATA_CLASS, this.record.classId);
        this.entityData.set(DATA_OWNER, this.record.owner);
        this.entityData.set(DATA_VARIANT, this.record.variant);
        this.statsDirty = true;
        this.plate = "";
    }

    public AllyClass allyClass() {
        // The server trusts the record, while the client, which never receives the record, falls
        // back to the synced class id.
        return ClassCatalog.get(this.level().isClientSide() ? this.entityData.get(DATA_CLASS) : this.record.classId);
    }

    public Role role() {
        return allyClass().role();
    }

    public String classId() {
        return this.entityData.get(DATA_CLASS);
    }

    public int variant() {
        return this.entityData.get(DATA_VARIANT);
    }

    public boolean isHired() {
        return !this.entityData.get(DATA_OWNER).isEmpty();
    }

    /// Parses the synced owner UUID; null when unowned or malformed.
    public UUID ownerId() {
        String owner = this.entityData.get(DATA_OWNER);
        if (owner.isEmpty()) return null;
        try {
            return UUID.fromString(owner);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public EntityReference<LivingEntity> getOwnerReference() {
        UUID id = ownerId();
        // Unowned or unparsable owners yield null rather than a reference.
        return id == null ? null : EntityReference.of(id);
    }

    public boolean isOwnedBy(Entity entity) {
        UUID owner = ownerId();
        return owner != null && entity != null && owner.equals(entity.getUUID());
    }

    /// Looks the owner up in the server's player list; null if offline or
    /// on the client.
    public ServerPlayer owner() {
        UUID id = ownerId();
        if (id != null && this.level() instanceof ServerLevel server) {
            // Returns null for an owner who is not currently in the player list.
            return server.getServer().getPlayerList().getPlayer(id);
        }
        return null;
    }

    // ---------------- Downed state ----------------

    public boolean isDowned() {
        return this.entityData.get(DATA_DOWNED) > 0;
    }

    public int downedTicks() {
        return this.entityData.get(DATA_DOWNED);
    }

    public float reviveFraction() {
        return this.entityData.get(DATA_REVIVE) / 100.0F;
    }

    // ---------------- Orders & combat memory ----------------

    public BlockPos holdPos() {
        return holdPos;
    }

    public void setHoldPos(BlockPos pos) {
        this.holdPos = pos;
    }

    public long lastCombat() {
        return lastCombat;
    }

    public void markCombat() {
        this.lastCombat = Compat.gameTime(this.level());
    }

    public boolean inCombat() {
        // An ally counts as in combat for 100 ticks (5 seconds) after the last markCombat. For
        // example, combat marked at tick 1000 keeps this true through tick 1099.
        return Compat.gameTime(this.level()) - lastCombat < 100;
    }

    public void markStatsDirty() {
        this.statsDirty = true;
    }

    public void chronicle(Chronicle.Type type, String a, String b, int n) {
        // Entries are stamped with the in-game day, not the tick.
        Chronicle.add(record.chronicle, new Chronicle.Entry(Compat.day(this.level()), type, a, b, n));
    }

    // ---------------- Equipment & stats ----------------

    /// Equips the class kit; kit items never drop.
    public void equipKit() {
        AllyClass c = allyClass();
        this.setItemSlot(EquipmentSlot.MAINHAND, Compat.stack(c.mainHand));
        this.setItemSlot(EquipmentSlot.OFFHAND, Compat.stack(c.offHand));
        // A drop chance of zero in every slot keeps kit items from dropping on a normal death.
        // bleedOut and equip raise the chance again for the slots they handle.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.setDropChance(slot, 0.0F);
        }
    }

    /**
     * Recomputes every scaled attribute from class, level, traits, morale and regalia. Example:
     * class damage 4.0, trait multiplier 1.1, morale multiplier 1.0, two regalia pieces at 0.05
     * each gives 4.0 × 1.1 × 1.0 × 1.10 = 4.84.
     */
    public void applyStats(boolean healToFull) {
        AllyClass c = allyClass();
        List<Trait> traits = record.traitList();
        double regalia = Warbands.regaliaPieces(this);
        double health = c.health(record.level) * Progression.healthMultiplier(traits);
        double damage = c.damage(record.level) * Progression.damageMultiplier(traits, c.role())
            * Progression.moraleDamageMultiplier(record.morale)
            * (1.0 + regalia * FellowshipConfig.INSTANCE.regaliaDamagePerPiece);
        double knockback = c.knockbackResistance;
        // Trait bonuses add onto the class value, and the sum is then capped at 1.0, the full
        // resistance.
        for (Trait t : traits) knockback += t.knockbackBonus();
        Compat.setBase(this, "max_health", health);
        Compat.setBase(this, "damage", damage);
        Compat.setBase(this, "armor", c.armor(record.level));
        Compat.setBase(this, "speed", c.speed * Progression.speedMultiplier(traits));
        Compat.setBase(this, "knockback", Math.min(1.0, knockback));
        // healToFull is used on hire setup and level-up. Otherwise current health is only lowered,
        // never raised, when max health shrinks, for example when a trait is lost.
        if (healToFull) {
            this.setHealth(this.getMaxHealth());
        } else if (this.getHealth() > this.getMaxHealth()) {
            this.setHealth(this.getMaxHealth());
        }
        this.statsDirty = false;
    }

    public float rangedDamage() {
        // Ranged attacks reuse the melee damage attribute that applyStats set.
        return (float) Compat.get(this, "damage");
    }

    public double preferredRange() {
        double range = allyClass().preferredRange;
        // Trait range bonuses are added to the class's preferred range, not multiplied.
        for (Trait t : record.traitList()) range += t.rangeBonus();
        return range;
    }

    // ---------------- Downing & revival ----------------

    /// Puts a hired ally into the downed state instead of letting it die.
    private void enterDowned(DamageSource source) {
        Entity killer = source.getEntity();
        this.downedBy = killer != null ? Compat.typeName(killer) : source.getMsgId();
        // Health is set to 1 so the entity stays alive while downed. hurtServer then refuses
        // further ordinary damage.
        this.setHealth(1.0F);
        // Bleed-out time in ticks is seconds × 20 × the product of the trait multipliers, with a
        // floor of 20 ticks. Example: 30 seconds with a 1.5 multiplier gives 900 ticks.
        int ticks = (int) Math.round(FellowshipConfig.INSTANCE.bleedOutSeconds * 20 * bleedOutMultiplier());
        this.entityData.set(DATA_DOWNED, Math.max(20, ticks));
        this.entityData.set(DATA_REVIVE, 0);
        this.reviveProgress = 0.0F;
        // Lying down shows the downed state. Clearing the target and stopping navigation keep the
        // downed ally from chasing anything.
        this.setPose(Pose.SLEEPING);
        this.setTarget(null);
        this.getNavigation().stop();
        this.clearFire();
        record.stats.downs++;
        // Going down costs 5 morale, floored at 0.
        record.morale = Math.max(0, record.morale - 5);
        chronicle(Chronicle.Type.DOWNED, downedBy, "", 0);
        Threat.forget(this);
        Warbands.allyDowned(this);
        if (this.level() instanceof ServerLevel server) Fx.downed(server, this);
        this.plate = "";
    }

    private double bleedOutMultiplier() {
        double m = 1.0;
        for (Trait t : record.traitList()) m *= t.bleedOutMultiplier();
        return m;
    }

    /// Adds revive progress; the ally is revived once it reaches 100%.
    public void addRevive(float perTick, String reviverName, AllyEntity reviverAlly) {
        if (!this.isDowned()) return;
        this.reviveProgress += perTick;
        this.reviveIdle = 0;
        this.lastReviver = reviverName;
        // The synced percent is capped at 100, although reviveProgress itself can overshoot 1.0 on
        // the final tick.
        this.entityData.set(DATA_REVIVE, Math.min(100, (int) (reviveProgress * 100.0F)));
        // Example: at 0.02 per tick, one crouching player revives the ally in 50 ticks, and two
        // players adding each tick halve that.
        if (reviveProgress >= 1.0F) revive(reviverName, reviverAlly);
    }

    public void revive(String reviverName, AllyEntity reviverAlly) {
        this.entityData.set(DATA_DOWNED, 0);
        this.entityData.set(DATA_REVIVE, 0);
        this.reviveProgress = 0.0F;
        this.setPose(Pose.STANDING);
        // The ally returns with 40% of max health but never less than 2. For example, 24 max
        // health gives 9.6, and 4 max health gives 2.
        this.setHealth(Math.max(2.0F, this.getMaxHealth() * 0.4F));
        // A short window of hit immunity after standing up.
        this.setInvulnerableTime(60);
        record.stats.revivesReceived++;
        record.morale = Math.min(100, record.morale + 5);
        Chronicle.markRevived(record.chronicle, reviverName);
        // Player revivers pass null, so only another ally, never the revived one itself, earns
        // revivesGiven.
        if (reviverAlly != null && reviverAlly != this) {
            reviverAlly.record.stats.revivesGiven++;
            // Chronicle only the first few revives and the milestones.
            if (reviverAlly.record.stats.revivesGiven <= 3
                || Chronicle.killMilestone(reviverAlly.record.stats.revivesGiven)) {
                reviverAlly.chronicle(Chronicle.Type.REVIVED_OTHER, record.name, "", 0);
            }
        }
        if (this.level() instanceof ServerLevel server) Fx.revived(server, this);
        Warbands.allyRevived(this, reviverName);
        this.plate = "";
    }

    /// Bleed-out: with permadeath the ally dies, otherwise it retreats.
    private void bleedOut() {
        // Clearing the downed counter first means any later die call is no longer treated as a
        // first knock-down.
        this.entityData.set(DATA_DOWNED, 0);
        if (FellowshipConfig.INSTANCE.permadeath) {
            Warbands.allyFell(this, downedBy);
            // The chance is raised above 1.0 so gear, including kit slots zeroed by equipKit,
            // drops on this death.
            for (EquipmentSlot slot : EquipmentSlot.values()) this.setDropChance(slot, 2.0F);
            this.setHealth(0.0F);
            // Calls the parent die directly so the override, which could otherwise route a hired
            // ally back into the downed state, is skipped.
            super.die(this.damageSources().generic());
        } else {
            chronicle(Chronicle.Type.RETREATED, downedBy, "", 0);
            // Without permadeath the ally stays alive at 1 health. The next serverTick stands it
            // up, since it is no longer downed.
            Warbands.retreat(this);
        }
    }

    private void tickDowned(ServerLevel server) {
        // Computed before the revive loop. If a revive clears the downed state during the loop,
        // the early return keeps this stale count from being written back.
        int left = this.entityData.get(DATA_DOWNED) - 1;
        if (this.getPose() != Pose.SLEEPING) this.setPose(Pose.SLEEPING);
        // Friendly players crouching nearby add revive progress.
        boolean helped = false;
        for (Player player : server.players()) {
            if (player.isSpectator() || !Compat.isCrouching(player)) continue;
            // Compares squared distances, which avoids a square root for each player.
            if (player.distanceToSqr(this) > 2.6 * 2.6) continue; // 2.6 blocks
            if (!Fellowship.isFriendly(this, player)) continue;
            addRevive(FellowshipConfig.INSTANCE.revivePerTick(), Compat.playerName(player), null);
            helped = true;
            // Stops looping once revived, so no further player re-adds progress to a standing
            // ally.
            if (!this.isDowned()) return; // revived by this very tick
        }
        // After 40 unhelped ticks, progress falls by 0.01 each further unhelped tick. Example:
        // 0.30 left alone starts dropping on the 41st tick and reaches 0 about 30 ticks later.
        if (!helped && ++reviveIdle > 40 && reviveProgress > 0.0F) {
            reviveProgress = Math.max(0.0F, reviveProgress - 0.01F);
            this.entityData.set(DATA_REVIVE, (int) (reviveProgress * 100.0F));
        }
        // The ring effect is sent every fourth tick to limit particle traffic.
        if (this.tickCount % 4 == 0) Fx.reviveRing(server, this, reviveProgress, this.tickCount);
        // When the last tick runs out, bleedOut decides between death and retreat and the counter
        // is not written back.
        if (left <= 0) {
            bleedOut();
            return;
        }
        this.entityData.set(DATA_DOWNED, left);
    }

    // ---------------- Damage interception ----------------

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage that bypasses invulnerability skips every check below: protection, downed
        // immunity, the lucky dodge and combat marking.
        if (!Compat.bypassesInvulnerability(source)) {
            Entity attacker = source.getEntity();
            // Protected attackers deal no damage, and downed allies take none.
            if (Fellowship.protects(this, attacker)) return false;
            if (this.isDowned()) return false;
            // The lucky trait sometimes sidesteps a blow outright.
            if (this.isHired() && record.has(Trait.LUCKY)
                && random.nextDouble() < Trait.LUCKY.dodgeChance()) {
                if (this.level() instanceof ServerLevel server) {
                    server.sendParticles(ParticleTypes.CLOUD, this.getX(), this.getY() + 1.0,
                        this.getZ(), 6, 0.3, 0.3, 0.3, 0.02);
                }
                return false;
            }
            // Being hit by a living attacker counts as combat.
            if (attacker instanceof LivingEntity) markCombat();
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void die(DamageSource source) {
        // Hired allies go down instead of dying, unless the damage bypasses
        // invulnerability.
        if (!this.level().isClientSide() && this.isHired() && !this.isDowned()
            && !Compat.bypassesInvulnerability(source)) {
            enterDowned(source);
            return;
        }
        // Reached for hired allies killed by bypassing damage or killed while already downed.
        if (!this.level().isClientSide() && this.isHired()) {
            Warbands.allyFell(this, source.getEntity() != null ? Compat.typeName(source.getEntity()) : source.getMsgId());
        }
        super.die(source);
    }

    // ---------------- Vanilla hooks ----------------

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit) {
            // Only hits that land count as combat and trigger the arm swing.
            markCombat();
            this.swingForAttack(InteractionHand.MAIN_HAND);
        }
        return hit;
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Friendly targets are refused before the parent's own checks run.
        return !Fellowship.isFriendly(this, target) && super.canAttack(target);
    }

    @Override
    protected boolean considersEntityAsAlly(Entity other) {
        return Fellowship.isFriendly(this, other) || super.considersEntityAsAlly(other);
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        // Downed allies are ignored as enemies, so hostile mobs stop targeting them.
        return !this.isDowned() && super.canBeSeenAsEnemy();
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        // Together with requiresCustomPersistence and setPersistenceRequired, this keeps allies
        // from despawning.
        return false;
    }

    @Override
    public boolean requiresCustomPersistence() {
        return true;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PLAYER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        // A null sound makes death silent.
        return null;
    }

    // ---------------- Ticking ----------------

    @Override
    public void aiStep() {
        super.aiStep();
        // Runs only on the server and only while alive, after the parent's movement and AI have
        // run.
        if (this.level() instanceof ServerLevel server && this.isAlive()) serverTick(server);
    }

    private void serverTick(ServerLevel server) {
        // A blank name is filled before anything else reads it, including the nameplate built
        // below.
        if (record.name.isEmpty()) Warbands.fillBlank(this);
        // A downed ally skips upkeep and combat, and only counts down, handles revives and updates
        // its timer plate.
        if (isDowned()) {
            tickDowned(server);
            if (this.tickCount % 10 == 0) refreshNameplate();
            return;
        }
        if (this.getPose() == Pose.SLEEPING) this.setPose(Pose.STANDING);
        // Adding the entity id spreads different allies' once-per-second upkeep across different
        // ticks.
        if ((this.tickCount + this.getId()) % 20 == 0) secondTick(server);
        if (this.isHired()) AllyCombat.tick(this);
        if (this.tickCount % 10 == 0) refreshNameplate();
    }

    private void secondTick(ServerLevel server) {
        if (!this.isHired()) {
            // Unhired allies leave once their time is up.
            if (record.leaveAt > 0 && Compat.gameTime(server) > record.leaveAt) {
                server.sendParticles(ParticleTypes.POOF, this.getX(), this.getY() + 1.0,
                    this.getZ(), 12, 0.3, 0.5, 0.3, 0.02);
                this.discard();
            }
            if (statsDirty) applyStats(true);
            return;
        }
        Warbands.track(this);
        // Hired allies have their stats reapplied each second without healing, so changes to
        // traits, morale or regalia take effect within a second.
        applyStats(false);
        // Hardy allies regenerate out of combat; morale drifts periodically.
        long now = Compat.gameTime(server);
        // Upkeep runs every 20 ticks, so about one call in four lands in the first 20 ticks of
        // each 80-tick window. That gives roughly 1 health every 4 seconds while out of combat.
        if (record.has(Trait.HARDY) && !this.inCombat() && now % 80 < 20 && this.getHealth() < this.getMaxHealth()) {
            this.heal(1.0F);
        }
        // By the same reasoning this runs about once every 1200 ticks (one minute). The drifted
        // morale is clamped by traits and the warband's floor.
        if (now % 1200 < 20) {
            record.morale = Progression.clampMorale(Progression.drift(record.morale), record.traitList(), Warbands.moraleFloor(this));
        }
        this.setAggressive(this.getTarget() != null);
    }

    // ---------------- Notifications from subsystems ----------------

    public void onKill(LivingEntity victim, boolean boss) {
        record.stats.kills++;
        // A boss kill gives 10 morale and any other kill gives 1, capped at 100.
        record.morale = Math.min(100, record.morale + (boss ? 10 : 1));
        // The first kill gets its own entry in place of a milestone entry.
        if (record.stats.kills == 1) {
            chronicle(Chronicle.Type.FIRST_BLOOD, Compat.typeName(victim), "", 0);
        } else if (Chronicle.killMilestone(record.stats.kills)) {
            chronicle(Chronicle.Type.KILLS, "", "", record.stats.kills);
        }
        if (boss) {
            record.stats.bossKills++;
            chronicle(Chronicle.Type.BOSS_KILL, Compat.typeName(victim), "", 0);
        }
        // Kills while two or more comrades are down count as a last stand,
        // at most once per in-game day.
        long now = Compat.gameTime(this.level());
        // 24000 ticks is one in-game day, so at most one last-stand entry per day per ally.
        if (Warbands.downedCount(this) >= 2 && now - lastLastStand > 24000) {
            lastLastStand = now;
            chronicle(Chronicle.Type.LAST_STAND, "", "", 0);
        }
    }

    public void gainXp(int amount) {
        int before = record.level;
        // Returns the number of levels gained, bounded by the warband's level cap.
        int gained = record.addXp(amount, Warbands.levelCap(this));
        if (gained > 0) {
            applyStats(true);
            if (this.level() instanceof ServerLevel server) Fx.levelUp(server, this);
            // Walks every level crossed in one gain. Example: going from level 4 to 6 checks
            // levels 5 and 6 for titles.
            for (int l = before + 1; l <= record.level; l++) {
                if (Progression.titleLevel(l)) chronicle(Chronicle.Type.TITLE, Progression.title(l), "", 0);
            }
            Warbands.allyLevelled(this, before);
        }
    }

    // ---------------- Nameplate ----------------

    public void refreshNameplate() {
        AllyClass c = allyClass();
        String key;
        MutableComponent name;
        if (isDowned()) {
            // Rounds up to whole seconds. For example, 21 ticks show as 2s and 20 ticks as 1s.
            int seconds = (downedTicks() + 19) / 20;
            // The key holds every value the text shows, so the name is resent only when one of
            // them changes.
            key = "d" + seconds + record.name;
            name = Component.literal("✚ " + record.name + " · DOWNED " + seconds + "s")
                .withStyle(s -> s.withColor(TextColor.fromRgb(0xFF5555)));
        } else if (!isHired()) {
            int price = Warbands.price(this);
            // Price and level are placed side by side in the key, so different pairs can produce
            // the same key string.
            key = "h" + price + record.level + record.fullName();
            name = Component.literal(record.fullName())
                .withStyle(s -> s.withColor(TextColor.fromRgb(c.colorRgb())))
                .append(Component.literal(" · " + c.name + " " + record.level + " · " + price + " gold")
                    .withStyle(s -> s.withColor(TextColor.fromRgb(0xF2C94C))));
        } else {
            key = "a" + record.level + record.name + c.name;
            name = Component.literal(record.name)
                .withStyle(s -> s.withColor(TextColor.fromRgb(c.colorRgb())))
                .append(Component.literal(" · " + c.name + " " + record.level)
                    .withStyle(s -> s.withColor(TextColor.fromRgb(0xDDDDDD))));
        }
        // Skipping an unchanged key avoids re-sending the custom name every 10 ticks.
        if (!key.equals(plate)) {
            plate = key;
            this.setCustomName(name);
            this.setCustomNameVisible(true);
        }
    }

    // ---------------- Interaction ----------------

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The client reports success without acting on it. The server decides the real outcome.
        if (this.level().isClientSide()) return InteractionResult.SUCCESS;
        // Only the main-hand call is handled, so the off-hand pass that follows does nothing.
        if (player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND) {
            return Warbands.interact(this, serverPlayer, player.getItemInHand(hand));
        }
        return InteractionResult.PASS;
    }

    // ---------------- Equipment helpers ----------------

    /// Swaps an item into the right slot with full drop chance and returns the
    /// previous occupant; shields always go off-hand.
    public ItemStack equip(ItemStack stack) {
        EquipmentSlot slot = stack.is(Items.SHIELD) ? EquipmentSlot.OFFHAND : this.getEquipmentSlotForItem(stack);
        // The old item is copied before the slot is overwritten, so the caller receives it intact.
        ItemStack old = this.getItemBySlot(slot).copy();
        // Only one item of the given stack is placed in the slot. The caller's stack count is left
        // to the caller.
        this.setItemSlot(slot, stack.copyWithCount(1));
        // Equipped gear, unlike kit items, is set to always drop.
        this.setDropChance(slot, 2.0F);
        return old;
    }

    // ---------------- Persistence ----------------

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Synced entity data is not saved on its own. The record and the downed counter are
        // therefore written explicitly here.
        output.putString("Fellowship", record.toJson());
        output.putInt("FellowshipDowned", this.entityData.get(DATA_DOWNED));
        // The hold position is stored only when set, and its absence reads back as null.
        if (holdPos != null) output.putLong("FellowshipHold", holdPos.asLong());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Going through setRecord repairs the loaded record and resyncs class, owner and variant.
        this.setRecord(AllyRecord.fromJson(input.getStringOr("Fellowship", "")));
        // Negative saved values are clamped to 0, which loads as not downed.
        this.entityData.set(DATA_DOWNED, Math.max(0, input.getIntOr("FellowshipDowned", 0)));
        this.holdPos = input.getLong("FellowshipHold").map(BlockPos::of).orElse(null);
    }

    @Override
    public void remove(RemovalReason reason) {
        // The warband is told whether this removal destroys the ally or only unloads it.
        if (!this.level().isClientSide()) Warbands.untrack(this, reason.shouldDestroy());
        super.remove(reason);
    }
}
