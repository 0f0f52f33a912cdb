package tn.nightbeam.better_with_gold;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import tn.nightbeam.better_with_gold.ally.AllyEntity;
import tn.nightbeam.better_with_gold.core.AllyRecord;
import tn.nightbeam.better_with_gold.core.FellowshipConfig;

/** The started mod in a stand-in server with one player, Steve, at the origin. */
public class TestWorld {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));

    public TestWorld() throws ReflectiveOperationException {
        FabricLoader.getInstance().start("main");
        FellowshipConfig.INSTANCE = new FellowshipConfig();
        server.getPlayerList().placeNewPlayer(player);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public LivingEntity zombie(double x) {
        LivingEntity z = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.COMMAND);
        z.snapTo(x, 0, 0);
        level.addFreshEntity(z);
        return z;
    }

    /// A level 1 ally of the class with no traits, its blank record filled by its first tick.
    public AllyEntity summon(String classId, double x) {
        AllyEntity ally = BetterWithGold.ALLY.create(level, EntitySpawnReason.COMMAND);
        ally.snapTo(x, 0, 0);
        level.addFreshEntity(ally);
        tick(1);
        AllyRecord r = ally.record();
        r.classId = classId;
        r.level = 1;
        r.traits.clear();
        ally.setRecord(r);
        ally.equipKit();
        ally.applyStats(true);
        return ally;
    }

    public void rightClick(AllyEntity ally, ItemStack held) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        player.interactOn(ally, InteractionHand.MAIN_HAND);
    }

    public AllyEntity hired(String classId, double x) {
        AllyEntity ally = summon(classId, x);
        rightClick(ally, new ItemStack(Items.GOLD_INGOT, 64));
        return ally;
    }
}
