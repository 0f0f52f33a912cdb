package tn.nightbeam.better_with_gold.compat;

import java.nio.file.Path;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Prediction;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.animal.golem.AbstractGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.TagValueOutput;

/**
 * Wraps the engine calls the rest of the mod uses, so callers say
 * {@code Compat.hurt(...)} rather than the raw engine call.
 */
public final class Compat {
    private Compat() {
    }

    public static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    /**
     * Unparseable ids fall back to minecraft:air, so lookups by a bad id land on air rather than
     * throwing.
     */
    public static Identifier parse(String id) {
        Identifier parsed = Identifier.tryParse(id);
        return parsed == null ? Identifier.withDefaultNamespace("air") : parsed;
    }

    public static Item item(String id) {
        // Ids that parse but are not registered also give AIR.
        return BuiltInRegistries.ITEM.getOptional(parse(id)).orElse(Items.AIR);
    }

    public static ItemStack stack(String id) {
        // Null, blank and unknown ids all give EMPTY, never a stack of air.
        if (id == null || id.isBlank()) return ItemStack.EMPTY;
        Item item = item(id);
        return item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
    }

    public static String itemId(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).toString();
    }

    public static SoundEvent sound(String id) {
        return BuiltInRegistries.SOUND_EVENT.getValue(parse(id));
    }

    public static void playSound(Level level, double x, double y, double z,
                                 String id, float volume, float pitch) {
        SoundEvent sound = sound(id);
        // Nothing is played when the lookup yields null.
        if (sound != null) {
            level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
        }
    }

    public static ParticleOptions dust(int rgb, float size) {
        // Only the low 24 bits are kept, so 0xFFAA0000 becomes 0xAA0000.
        return new DustParticleOptions(rgb & 0xFFFFFF, size);
    }

    public static ServerLevel serverLevel(Entity entity) {
        // Null on the client side.
        return entity.level() instanceof ServerLevel server ? server : null;
    }

    public static MinecraftServer server(ServerPlayer player) {
        return player.level().getServer();
    }

    public static ServerLevel level(ServerPlayer player) {
        return player.level();
    }

    public static Path worldDirectory(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT);
    }

    /** Maps an op level to a permission; levels 0 and 1 both need moderator. */
    public static boolean hasPermission(CommandSourceStack source, int level) {
        // Any level above 3, and any negative level, needs owner.
        return source.permissions().hasPermission(switch (level) {
            case 0, 1 -> Permissions.COMMANDS_MODERATOR;
            case 2 -> Permissions.COMMANDS_GAMEMASTER;
            case 3 -> Permissions.COMMANDS_ADMIN;
            default -> Permissions.COMMANDS_OWNER;
        });
    }

    // ---- entity combat --------------------------------------------------------

    public static boolean bypassesInvulnerability(DamageSource source) {
        return source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    public static DamageSource magic(LivingEntity attacker) {
        // The attacker is both the direct and the indirect source.
        return attacker.damageSources().indirectMagic(attacker, attacker);
    }

    public static DamageSource melee(LivingEntity attacker) {
        return attacker.damageSources().mobAttack(attacker);
    }

    public static boolean hurt(LivingEntity target, DamageSource source, float amount) {
        // False without hurting on a client level, and false when the hit is refused.
        return target.level() instanceof ServerLevel level && target.hurtServer(level, source, amount);
    }

    /** Credit the kill to a player. */
    public static void credit(LivingEntity victim, Player leader) {
        victim.setLastHurtByPlayer(leader, 100);
    }

    // ---- attributes -----------------------------------------------------------

    /**
     * Set an attribute's base value, if it differs. {@code which} is one of: max_health,
     * speed, damage, armor, knockback, follow.
     */
    public static void setBase(LivingEntity entity, String which, double value) {
        AttributeInstance attr = attribute(entity, which);
        // A value within 1e-6 of the current base, such as 20.0000001 over 20.0, counts as equal
        // and is left alone.
        if (attr != null && Math.abs(attr.getBaseValue() - value) > 1.0e-6) {
            attr.setBaseValue(value);
        }
    }

    public static double get(LivingEntity entity, String which) {
        AttributeInstance attr = attribute(entity, which);
        // An unknown name or a missing attribute reads as 0.0, the same as a real zero.
        return attr == null ? 0.0 : attr.getValue();
    }

    private static AttributeInstance attribute(LivingEntity entity, String which) {
        // Only these six names are recognised. Any other name gives null, so setBase does nothing
        // and get returns 0.0.
        Holder<Attribute> holder = switch (which) {
            case "max_health" -> Attributes.MAX_HEALTH;
            case "speed" -> Attributes.MOVEMENT_SPEED;
            case "damage" -> Attributes.ATTACK_DAMAGE;
            case "armor" -> Attributes.ARMOR;
            case "knockback" -> Attributes.KNOCKBACK_RESISTANCE;
            case "follow" -> Attributes.FOLLOW_RANGE;
            default -> null;
        };
        // Also null when the entity lacks this attribute.
        return holder == null ? null : entity.getAttribute(holder);
    }

    // ---- AI target ------------------------------------------------------------

    /**
     * Point a mob at {@code target}: sets the target field and, where the brain has an
     * {@code ATTACK_TARGET} memory, that memory too. A null target clears both.
     */
    public static void forceTarget(Mob mob, LivingEntity target) {
        mob.setTarget(target);
        // Brains without a registered ATTACK_TARGET memory are left untouched; only the target
        // field changes.
        if (mob.getBrain().checkMemory(MemoryModuleType.ATTACK_TARGET, MemoryStatus.REGISTERED)) {
            mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, target);
        }
    }

    /**
     * A mob's current target: the target field, or else the brain's remembered
     * ATTACK_TARGET. Returns null when there is none.
     */
    public static LivingEntity currentTarget(Mob mob) {
        LivingEntity t = mob.getTarget();
        // The target field wins; the memory is read only when the field is null.
        if (t == null
            && mob.getBrain().checkMemory(MemoryModuleType.ATTACK_TARGET, MemoryStatus.VALUE_PRESENT)) {
            t = mob.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
        }
        return t;
    }

    // ---- bosses ---------------------------------------------------------------

    private static final TagKey<EntityType<?>> BOSSES =
        TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("c", "bosses"));

    /**
     * True for entities in the common boss tag, the Ender Dragon, the Wither, the Warden,
     * the Elder Guardian, and anything with at least 150 max health.
     */
    public static boolean isBoss(LivingEntity entity) {
        // The last test is on max health, so any mob at 150 or more counts as a boss whatever its
        // type.
        return entity.is(BOSSES)
            || entity instanceof EnderDragon
            || entity instanceof WitherBoss
            || entity instanceof Warden
            || entity instanceof ElderGuardian
            || entity.getMaxHealth() >= 150.0F;
    }

    // ---- naming & place -------------------------------------------------------

    public static String typeName(Entity entity) {
        return entity.getType().getDescription().getString();
    }

    public static String biomeName(Level level, BlockPos pos) {
        // A biome with no key gives "wilds"; otherwise the path is humanized, so dark_forest
        // becomes "Dark Forest".
        return level.getBiome(pos).unwrapKey()
            .map(k -> humanize(k.identifier().getPath()))
            .orElse("wilds");
    }

    /** The level's dimension id, as read back by {@link #levelById}. */
    public static String dimensionId(Level level) {
        // The full namespaced form, such as minecraft:the_nether, which levelById parses back.
        return level.dimension().identifier().toString();
    }

    /** The dimension's speech name: the Overworld/Nether/End, or any other level's path. */
    public static String dimensionName(Level level) {
        Identifier id = level.dimension().identifier();
        return switch (id.toString()) {
            case "minecraft:overworld" -> "the Overworld";
            case "minecraft:the_nether" -> "the Nether";
            case "minecraft:the_end" -> "the End";
            // Other dimensions use their path, so an id ending in deep/caves gives "the Deep
            // Caves".
            default -> "the " + humanize(id.getPath());
        };
    }

    /** Find a server level by its dimension id, or null if it is not loaded. */
    public static ServerLevel levelById(MinecraftServer server, String id) {
        // Null is turned into a string first so tryParse is never handed null.
        Identifier key = Identifier.tryParse(id == null ? "" : id);
        if (key == null) {
            return null;
        }
        // Null when no level with that key is loaded.
        return server.getLevel(ResourceKey.create(Registries.DIMENSION, key));
    }

    public static String humanize(String path) {
        StringBuilder sb = new StringBuilder();
        // Splits on both underscore and slash, and skips the empty pieces that doubled separators
        // leave, so "deep__dark/edge" becomes "Deep Dark Edge". Only the first letter of each word
        // is changed.
        for (String word : path.split("[_/]")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    // ---- persistence ----------------------------------------------------------

    /** Serialize an entity to a text tag. */
    public static String saveEntity(Entity entity) {
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, entity.registryAccess());
        // Empty string when save reports false.
        return entity.save(output) ? output.buildResult().toString() : "";
    }

    /** Build an entity back from its saved text tag; null on any parse failure. */
    public static Entity loadEntity(String text, ServerLevel level) {
        try {
            // The broad catch covers both text that will not parse and tags that will not load.
            CompoundTag tag = TagParser.parseCompoundFully(text);
            // The recursive load rebuilds saved passengers as well. The identity callback leaves
            // each entity as loaded.
            return EntityType.loadEntityRecursive(tag, level,
                new EntitySpawnRequest(EntitySpawnReason.LOAD, false), e -> e);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Optional<BlockPos> villageCentre(ServerLevel level, BlockPos near, int radius) {
        // The nearest meeting point within the radius, occupied or not; empty when there is none.
        return level.getPoiManager().findClosest(
            h -> h.is(PoiTypes.MEETING), near, radius, PoiManager.Occupancy.ANY);
    }

    public static BlockPos surface(ServerLevel level, int x, int z) {
        // The y given here is replaced by the heightmap's. Leaves do not count, so the result can
        // sit under a tree canopy rather than on it.
        return level.getHeightmapPos(
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
    }

    // ---- effects --------------------------------------------------------------

    /** A purely visual lightning bolt: no fire, no damage. */
    public static void visualLightning(ServerLevel level, double x, double y, double z) {
        // create can return null, and then no bolt is spawned.
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            // Positioned before being added, so it appears at the target spot.
            bolt.snapTo(x, y, z);
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }
    }

    // ---- projectiles ----------------------------------------------------------

    /** A mob-fired arrow shot from the given bow, or from a plain bow if it is empty. */
    public static AbstractArrow arrow(LivingEntity shooter, ItemStack bow, float damage) {
        AbstractArrow arrow = ProjectileUtil.getMobArrow(
            shooter, new ItemStack(Items.ARROW), 1.0F,
            bow.isEmpty() ? new ItemStack(Items.BOW) : bow);
        // A requested damage of 8 gives a base damage of 5.0.
        arrow.setBaseDamage(damage / 1.6);
        arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY; // only creative players can pick it up
        return arrow;
    }

    // ---- entity creation ------------------------------------------------------

    /** Build an entity that is not yet in a level. */
    public static <T extends Entity> T create(EntityType<T> type, ServerLevel level) {
        // Can return null. The entity is not in the level until the caller adds it.
        return type.create(level, EntitySpawnReason.COMMAND);
    }

    // ---- misc -----------------------------------------------------------------

    public static void swing(Mob mob, InteractionHand hand) {
        mob.swingForAttack(hand);
    }

    public static void giveBack(Player player, ItemStack stack) {
        player.getInventory().placeItemBackInInventory(stack, Prediction.SERVER_ONLY);
    }

    public static void moveTo(Entity entity, double x, double y, double z, float yaw) {
        // Pitch is always reset to 0.
        entity.snapTo(x, y, z, yaw, 0.0F);
    }

    public static void message(ServerPlayer player, Component text, boolean actionBar) {
        if (actionBar) {
            player.sendOverlayMessage(text);
        } else {
            player.sendSystemMessage(text);
        }
    }

    // ---- banners and weapons --------------------------------------------------

    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(parse(id));
    }

    /**
     * Apply the warbanner's patterns to the banner at {@code pos}: a yellow rhombus, a
     * black circle, a yellow border and a yellow bottom stripe.
     */
    public static void decorateWarbanner(ServerLevel level, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        // Nothing happens when the spot has no block entity.
        if (be == null) {
            return;
        }
        try {
            // getOrThrow throws if a pattern is missing. The layers are built in full before
            // anything is applied, so the banner ends up either fully decorated or plain.
            var patterns = level.registryAccess().lookupOrThrow(Registries.BANNER_PATTERN);
            BannerPatternLayers layers = new BannerPatternLayers.Builder()
                .add(patterns.getOrThrow(BannerPatterns.RHOMBUS_MIDDLE), DyeColor.YELLOW)
                .add(patterns.getOrThrow(BannerPatterns.CIRCLE_MIDDLE), DyeColor.BLACK)
                .add(patterns.getOrThrow(BannerPatterns.BORDER), DyeColor.YELLOW)
                .add(patterns.getOrThrow(BannerPatterns.STRIPE_BOTTOM), DyeColor.YELLOW)
                .build();
            // The same banner block that placeWarbanner places and isWarbanner checks for.
            ItemStack banner = new ItemStack(item("minecraft:black_banner"));
            banner.set(DataComponents.BANNER_PATTERNS, layers);
            be.applyComponentsFromItemStack(banner); // copy the patterns onto the placed banner
            be.setChanged();
            level.sendBlockUpdated(pos, be.getBlockState(), be.getBlockState(), 3); // show the client
        } catch (RuntimeException ignored) {
            // The banner stays plain.
        }
    }

    /** The stack's custom name, or null if it has none. */
    public static String customName(ItemStack stack) {
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        return name == null ? null : name.getString();
    }

    /** True for weapons (including ranged ones, tridents and maces), blaze rods, books and sticks. */
    public static boolean isWeapon(ItemStack stack) {
        Item item = stack.getItem();
        // Sticks, books and blaze rods count as weapons even without the WEAPON component.
        return stack.has(DataComponents.WEAPON)
            || item instanceof ProjectileWeaponItem || item instanceof TridentItem
            || item instanceof MaceItem
            || stack.is(Items.BLAZE_ROD) || stack.is(Items.BOOK) || stack.is(Items.STICK);
    }

    /** True for anything equippable in an armour slot. */
    public static boolean isArmor(ItemStack stack) {
        Equippable eq = stack.get(DataComponents.EQUIPPABLE);
        return eq != null && eq.slot().isArmor();
    }

    /**
     * Place a decorated black banner as a warbanner, if the spot can be replaced and the
     * block below is sturdy. Returns whether it was placed.
     */
    public static boolean placeWarbanner(ServerLevel level, BlockPos pos, float yaw) {
        // Both checks come before anything is changed, so a false return leaves the world as it
        // was.
        if (!level.getBlockState(pos).canBeReplaced()
            || !level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)) {
            return false;
        }
        level.setBlock(pos, block("minecraft:black_banner").defaultBlockState()
            .setValue(BannerBlock.ROTATION, RotationSegment.convertToSegment(yaw + 180.0F)), 3);
        decorateWarbanner(level, pos);
        return true;
    }

    /** Is a black banner standing at this spot? */
    public static boolean isWarbanner(ServerLevel level, BlockPos pos) {
        // Any black banner counts, whether or not placeWarbanner placed it.
        return level.getBlockState(pos).is(block("minecraft:black_banner"));
    }

    public static void removeBlock(ServerLevel level, BlockPos pos) {
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Force a chunk loaded, or release it. */
    public static void forceChunk(ServerLevel level, int chunkX, int chunkZ, boolean on) {
        // A forced chunk stays loaded until it is released with on set to false.
        level.setChunkForced(chunkX, chunkZ, on);
    }

    public static void teleport(Entity entity, double x, double y, double z) {
        entity.teleportTo(x, y, z);
    }

    /** The player's profile name. */
    public static String playerName(Player player) {
        return player.getGameProfile().name();
    }

    /** An ownable entity's owner UUID, or null. */
    public static UUID ownerOf(Entity entity) {
        // Null for entities that are not ownable and for ownable ones with no owner.
        return entity instanceof OwnableEntity ow
            && ow.getOwnerReference() != null ? ow.getOwnerReference().getUUID() : null;
    }

    /** True for a villager-like NPC or a golem. */
    public static boolean isVillagerOrGolem(Entity entity) {
        return entity instanceof Npc
            || entity instanceof AbstractGolem;
    }

    /** Put {@code passenger} on {@code vehicle}. */
    public static void ride(Entity passenger, Entity vehicle) {
        passenger.startRiding(vehicle, true, false);
    }

    /** True within 100 ticks of having been struck by a mob. */
    public static boolean recentlyHurtBy(LivingEntity entity) {
        // Both sides are measured in the entity's own tick count. At tick 500 with the last hit at
        // 420, 80 < 100 gives true.
        return entity.tickCount - entity.getLastHurtByMobTimestamp() < 100;
    }

    /** True within 100 ticks of having struck a mob. */
    public static boolean recentlyHurtMob(LivingEntity entity) {
        return entity.tickCount - entity.getLastHurtMobTimestamp() < 100;
    }

    /** The world's game time, in ticks. */
    public static long gameTime(Level level) {
        return level.getGameTime();
    }

    /** The overworld's day number, counted from 1. */
    public static long day(Level level) {
        // One day is 24000 ticks, so clock times 0 to 23999 are day 1 and 24000 starts day 2.
        return level.getOverworldClockTime() / 24000L + 1;
    }

    /** True if the player is holding sneak. */
    public static boolean isCrouching(Player player) {
        return player.isShiftKeyDown();
    }
}
