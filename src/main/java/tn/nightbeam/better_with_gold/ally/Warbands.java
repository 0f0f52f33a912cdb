/*
 * Keeps two static maps. The first holds each owner's ally records keyed by ally UUID; the second
 * holds each loaded ally entity by its UUID. On top of them it handles hiring, renaming, gear,
 * player orders, the roster sent to clients, and messages to owners. untrack keeps the record
 * unless the ally is destroyed, so an unloaded ally still appears in the roster as away. band
 * reads LIVE only, so orders and downed counts see loaded allies alone. fillBlank rolls a new
 * unhired ally, and interact sells it for gold and, once it is hired, takes name tags and gear.
 */
package tn.nightbeam.better_with_gold.ally;

import java.util.*;

import com.google.gson.Gson;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import tn.nightbeam.better_with_gold.BetterWithGold;
import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.*;

/** Each owner's allies (the record, and the entity while loaded), hiring, gear and orders. */
public final class Warbands {
    private static final String[] NAMES = {"Aldric", "Brenna", "Dagny", "Hilde"};
    /**
     * Maps owner UUID to a LinkedHashMap created in track, so the roster lists allies in the order
     * they were first tracked.
     */
    private static final Map<UUID, Map<UUID, AllyRecord>> BANDS = new HashMap<>();
    /**
     * Loaded ally entities keyed by ally UUID, for every owner.
     */
    private static final Map<UUID, AllyEntity> LIVE = new HashMap<>();

    private Warbands() {
    }

    public record Member(String id, AllyRecord record, float health, float maxHealth, boolean downed, boolean away) {
    }

    /**
     * Expects the owner to be set already: interact calls this right after it writes the owner.
     */
    public static void track(AllyEntity ally) {
        BANDS.computeIfAbsent(ally.ownerId(), k -> new LinkedHashMap<>()).put(ally.getUUID(), ally.record());
        LIVE.put(ally.getUUID(), ally);
    }

    /**
     * With destroy false, only the live entity is dropped. For an owner with no band, the fallback
     * map makes the removal do nothing.
     */
    public static void untrack(AllyEntity ally, boolean destroy) {
        LIVE.remove(ally.getUUID());
        if (destroy) BANDS.getOrDefault(ally.ownerId(), new HashMap<>()).remove(ally.getUUID());
    }

    /**
     * Loaded allies are sent with live health and downed state; unloaded ones get zero health,
     * downed false and away true.
     */
    static String roster(ServerPlayer player) {
        List<Member> members = new ArrayList<>();
        BANDS.getOrDefault(player.getUUID(), Map.of()).forEach((id, r) -> {
            AllyEntity a = LIVE.get(id);
            members.add(a == null ? new Member(id.toString(), r, 0, 0, false, true)
                : new Member(id.toString(), r, a.getHealth(), a.getMaxHealth(), a.isDowned(), false));
        });
        return new Gson().toJson(members);
    }

    /**
     * The word roster only replies. Any other order goes to the picked entity alone when it is one
     * of the player's loaded allies, and otherwise to each loaded ally of the player. attack sets
     * a target only when the picked entity is living and not friendly to that ally.
     */
    public static void order(ServerPlayer player, int entityId, String order) {
        if (order.equals("roster")) {
            ServerPlayNetworking.send(player, new BetterWithGold.Roster(roster(player)));
            return;
        }
        List<AllyEntity> band = band(player.getUUID());
        Entity picked = player.level().getEntity(entityId);
        for (AllyEntity ally : picked instanceof AllyEntity a && band.contains(a) ? List.of(a) : band) {
            switch (order) {
                case "follow" -> ally.setHoldPos(null);
                case "hold" -> ally.setHoldPos(ally.blockPosition());
                case "attack" -> {
                    if (picked instanceof LivingEntity target && !Fellowship.isFriendly(ally, target)) ally.setTarget(target);
                }
                default -> { }
            }
        }
    }

    /**
     * Rolls a new record: a random catalog class, a name from NAMES, the biome at the ally's
     * position as origin, level 1 to 3, one random trait and variant 0 to 3. The leave time is
     * stayDays days of 24000 ticks from now, so a stayDays of 3 gives 72000 ticks. The record is
     * then stored and the class kit equipped.
     */
    public static void fillBlank(AllyEntity ally) {
        AllyRecord r = ally.record();
        var random = ally.getRandom();
        List<AllyClass> classes = List.copyOf(ClassCatalog.all());
        r.classId = classes.get(random.nextInt(classes.size())).id;
        r.name = NAMES[random.nextInt(NAMES.length)];
        r.origin = Compat.biomeName(ally.level(), ally.blockPosition());
        r.level = 1 + random.nextInt(3);
        r.traits.add(Trait.values()[random.nextInt(Trait.values().length)].name());
        r.variant = random.nextInt(4);
        r.leaveAt = Compat.gameTime(ally.level()) + FellowshipConfig.INSTANCE.stayDays * 24000L;
        ally.setRecord(r);
        ally.equipKit();
    }

    public static InteractionResult interact(AllyEntity ally, ServerPlayer player, ItemStack stack) {
        AllyRecord r = ally.record();
        if (!ally.isHired()) {
            int price = price(ally);
            // A failed purchase shows the price on the action bar and leaves the stack untouched.
            if (!stack.is(Items.GOLD_INGOT) || stack.getCount() < price) {
                say(player, r.fullName() + " asks " + price + " gold.", true);
                return InteractionResult.FAIL;
            }
            stack.shrink(price);
            r.owner = player.getUUID().toString();
            // A leaveAt of 0 is written on hire in place of the rolled leave time.
            r.leaveAt = 0;
            ally.setRecord(r);
            ally.chronicle(Chronicle.Type.HIRED, Compat.playerName(player), "", 0);
            track(ally);
            say(player, r.fullName() + " joins you.", false);
            return InteractionResult.SUCCESS;
        }
        // Past the hiring branch, a player who is not the owner gets PASS and can change nothing.
        if (!ally.isOwnedBy(player)) return InteractionResult.PASS;
        String name = Compat.customName(stack);
        if (stack.is(Items.NAME_TAG) && name != null) {
            r.name = name;
            ally.setRecord(r);
            stack.shrink(1);
            return InteractionResult.SUCCESS;
        }
        if (Compat.isWeapon(stack) || Compat.isArmor(stack)) {
            // Whatever equip returns goes back to the player; the handed item leaves the stack,
            // and the ally's stats are marked dirty.
            Compat.giveBack(player, ally.equip(stack));
            stack.shrink(1);
            ally.markStatsDirty();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * The base price plus pricePerLevel for each level above 1: with a base of 10 and 5 per level,
     * a level 3 ally costs 20.
     */
    public static int price(AllyEntity ally) {
        FellowshipConfig c = FellowshipConfig.INSTANCE;
        return c.basePrice + c.pricePerLevel * (ally.record().level - 1);
    }

    public static int regaliaPieces(AllyEntity ally) {
        int n = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Counts armour slots whose item id starts with minecraft:golden_, so a golden helmet
            // plus golden boots gives 2.
            if (slot.isArmor() && Compat.itemId(ally.getItemBySlot(slot).getItem()).startsWith("minecraft:golden_")) n++;
        }
        return n;
    }

    public static int downedCount(AllyEntity ally) {
        // Counts only the owner's loaded allies, including this one if it is downed.
        return (int) band(ally.ownerId()).stream().filter(AllyEntity::isDowned).count();
    }

    public static int moraleFloor(AllyEntity ally) {
        ServerPlayer owner = ally.owner();
        // Compares squared distance with 256, so the result is 25 within 16 blocks of the owner
        // and 0 otherwise, or when no owner is returned.
        return owner != null && owner.distanceToSqr(ally) <= 16 * 16 ? 25 : 0;
    }

    public static int levelCap(AllyEntity ally) {
        // The same cap applies to every ally, whatever its state.
        return FellowshipConfig.INSTANCE.maxLevel;
    }

    public static void allyDowned(AllyEntity ally) {
        tell(ally, ally.record().name + " is down! Crouch beside them to revive.", true);
    }

    public static void allyRevived(AllyEntity ally, String reviver) {
        tell(ally, ally.record().name + " was revived by " + reviver + ".", false);
    }

    public static void allyFell(AllyEntity ally, String killer) {
        tell(ally, ally.record().name + " has fallen to " + killer + ".", false);
    }

    public static void retreat(AllyEntity ally) {
        tell(ally, ally.record().name + " bled out and falls back to you.", false);
        ServerPlayer owner = ally.owner();
        // Teleports to the owner's feet only when owner() returns a player.
        if (owner != null) Compat.teleport(ally, owner.getX(), owner.getY(), owner.getZ());
    }

    public static void allyLevelled(AllyEntity ally, int before) {
        AllyRecord r = ally.record();
        // Checks each level gained: a jump from 4 to 7 checks 5, 6 and 7. At each title level it
        // adds one random trait the ally lacks, and adds nothing once all traits are held.
        for (int l = before + 1; l <= r.level; l++) {
            if (!Progression.titleLevel(l)) continue;
            List<Trait> missing = Arrays.stream(Trait.values()).filter(t -> !r.has(t)).toList();
            if (!missing.isEmpty()) r.traits.add(missing.get(ally.getRandom().nextInt(missing.size())).name());
        }
        tell(ally, r.name + " reached level " + r.level + ".", false);
    }

    private static List<AllyEntity> band(UUID owner) {
        // Filters LIVE on every call, so unloaded allies never appear here.
        return LIVE.values().stream().filter(a -> owner.equals(a.ownerId())).toList();
    }

    private static void tell(AllyEntity ally, String text, boolean actionBar) {
        ServerPlayer owner = ally.owner();
        if (owner != null) say(owner, text, actionBar);
    }

    private static void say(ServerPlayer player, String text, boolean actionBar) {
        Compat.message(player, Component.literal(text), actionBar);
    }
}
