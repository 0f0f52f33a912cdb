// Stand-in for Minecraft's start, as a short example: the loader's and the game's part, no more.
package net.minecraft.client.main;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().start("main");
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        server.getPlayerList().placeNewPlayer(player);
        Entity ally = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("better_with_gold", "ally"))
            .create(level, EntitySpawnReason.COMMAND);
        ally.snapTo(2, 0, 0);
        level.addFreshEntity(ally);
        for (int i = 0; i < 20; i++) server.tick();
        System.out.println("Steve sees the nameplate: " + ally.getCustomName().getString());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLD_INGOT, 64));
        System.out.println("Steve right-clicks the ally holding 64 gold.");
        player.interactOn(ally, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 60; i++) server.tick();
        System.out.println("Steve sees the nameplate: " + ally.getCustomName().getString());
        System.out.println("Steve has " + player.getItemBySlot(EquipmentSlot.MAINHAND) + " left.");
    }
}
