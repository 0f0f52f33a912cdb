package tn.nightbeam.better_with_gold.ally;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import tn.nightbeam.better_with_gold.compat.Compat;
import tn.nightbeam.better_with_gold.core.AllyClass;
import tn.nightbeam.better_with_gold.core.AllyRecord;
import tn.nightbeam.better_with_gold.core.Chronicle;
import tn.nightbeam.better_with_gold.core.ClassCatalog;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;
import tn.nightbeam.better_with_gold.core.Progression;
import tn.nightbeam.better_with_gold.core.Trait;

/**
 * Each owner's warband: the records of their allies by ally UUID, with the live entity while it
 * is loaded. Also hiring, gear, and what the owner is told.
 */
public final class Warbands {
    private static final String[] NAMES = {"Aldric", "Brenna", "Cassius", "Dagny", "Edrin", "Fenna", "Goran", "Hilde"};
    private static final Map<UUID, Map<UUID, AllyRecord>> BANDS = new HashMap<>();
    private static final Map<UUID, AllyEntity> LIVE = new HashMap<>();

    private Warbands() {
    }

    public static void track(AllyEntity ally) {
        UUID owner = ally.ownerId();
        if (owner == null) return;
        BANDS.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(ally.getUUID(), ally.record());
        LIVE.put(ally.getUUID(), ally);
    }

    /// An unloaded ally stays in its band as a record; a destroyed one leaves it.
    public static void untrack(AllyEntity ally, boolean destroy) {
        LIVE.remove(ally.getUUID());
        if (destroy && ally.ownerId() != null) {
            BANDS.getOrDefault(ally.ownerId(), new HashMap<>()).remove(ally.getUUID());
        }
    }

    /// The live comrades of an ally, itself included.
    static List<AllyEntity> band(AllyEntity ally) {
        return BANDS.getOrDefault(ally.ownerId(), Map.of()).keySet().stream()
            .map(LIVE::get).filter(a -> a != null && a.isAlive()).toList();
    }

    /** Rolls who a newly appeared ally is, then gives it its kit. */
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

    /** A right click by a player: hiring while unhired, then gear and name tags from the owner. */
    public static InteractionResult interact(AllyEntity ally, ServerPlayer player, ItemStack stack) {
        AllyRecord r = ally.record();
        if (!ally.isHired()) {
            int price = price(ally);
            if (!stack.is(Items.GOLD_INGOT) || stack.getCount() < price) {
                say(player, r.fullName() + " asks " + price + " gold to join you.", true);
                return InteractionResult.FAIL;
            }
            stack.shrink(price);
            r.owner = player.getUUID().toString();
            r.leaveAt = 0;
            ally.setRecord(r);
            ally.chronicle(Chronicle.Type.HIRED, Compat.playerName(player), "", 0);
            track(ally);
            say(player, r.fullName() + " joins you and will stay at your side.", false);
            return InteractionResult.SUCCESS;
        }
        if (!ally.isOwnedBy(player)) return InteractionResult.PASS;
        String name = Compat.customName(stack);
        if (stack.is(Items.NAME_TAG) && name != null) {
            r.name = name;
            ally.setRecord(r);
            stack.shrink(1);
            return InteractionResult.SUCCESS;
        }
        if (Compat.isWeapon(stack) || Compat.isArmor(stack)) {
            Compat.giveBack(player, ally.equip(stack));
            stack.shrink(1);
            ally.markStatsDirty();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public static int price(AllyEntity ally) {
        FellowshipConfig c = FellowshipConfig.INSTANCE;
        return c.basePrice + c.pricePerLevel * (ally.record().level - 1);
    }

    /// Golden armour worn.
    public static int regaliaPieces(AllyEntity ally) {
        int n = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor() && Compat.itemId(ally.getItemBySlot(slot).getItem()).startsWith("minecraft:golden_")) n++;
        }
        return n;
    }

    public static int downedCount(AllyEntity ally) {
        return (int) band(ally).stream().filter(a -> a != ally && a.isDowned()).count();
    }

    /// The owner's presence within 16 blocks keeps morale from sinking below 25.
    public static int moraleFloor(AllyEntity ally) {
        ServerPlayer owner = ally.owner();
        return owner != null && owner.distanceToSqr(ally) <= 16 * 16 ? 25 : 0;
    }

    public static int levelCap(AllyEntity ally) {
        return FellowshipConfig.INSTANCE.maxLevel;
    }

    public static void allyDowned(AllyEntity ally) {
        tell(ally, ally.record().name + " is down! Crouch beside them to revive them.", true);
    }

    public static void allyRevived(AllyEntity ally, String reviver) {
        tell(ally, ally.record().name + " is back on their feet, thanks to " + reviver + ".", false);
    }

    public static void allyFell(AllyEntity ally, String killer) {
        tell(ally, ally.record().name + " has fallen to " + killer + ".", false);
    }

    /// A bled-out ally without permadeath limps back to its owner.
    public static void retreat(AllyEntity ally) {
        tell(ally, ally.record().name + " bled out and falls back to you.", false);
        ServerPlayer owner = ally.owner();
        if (owner != null) Compat.teleport(ally, owner.getX(), owner.getY(), owner.getZ());
    }

    /// Each title level passed brings a trait the ally does not have yet.
    public static void allyLevelled(AllyEntity ally, int before) {
        AllyRecord r = ally.record();
        for (int l = before + 1; l <= r.level; l++) {
            if (!Progression.titleLevel(l)) continue;
            List<Trait> missing = List.of(Trait.values()).stream().filter(t -> !r.has(t)).toList();
            if (!missing.isEmpty()) r.traits.add(missing.get(ally.getRandom().nextInt(missing.size())).name());
        }
        tell(ally, r.name + " reached level " + r.level + ".", false);
    }

    private static void tell(AllyEntity ally, String text, boolean actionBar) {
        ServerPlayer owner = ally.owner();
        if (owner != null) say(owner, text, actionBar);
    }

    private static void say(ServerPlayer player, String text, boolean actionBar) {
        Compat.message(player, Component.literal(text), actionBar);
    }
}
