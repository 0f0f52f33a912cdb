// Stand-in: the example start.
package net.minecraft.client.main;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Main {
  /**
   * The arguments are ignored here, unlike the game's client entry point, which parses launch
   * options.
   */
  public static void main(String[] args) throws Exception {
    FabricLoader.getInstance().start();
    MinecraftServer server = new MinecraftServer();
    Minecraft mc = Minecraft.getInstance();
    mc.level = server.overworld();
    ServerPlayer steve = new ServerPlayer(server.overworld(), new GameProfile(UUID.randomUUID(), "Steve"));
    server.getPlayerList().placeNewPlayer(steve);
    mc.player = steve;
    Entity ally = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.tryParse("better_with_gold:ally")).create(mc.level, EntitySpawnReason.COMMAND);
    ally.snapTo(2, 0, 0);
    mc.level.addFreshEntity(ally);
    for (int i = 0; i < 80; i++) {
      server.tick();
      if (i == 20) {
        System.out.println("Steve right-clicks " + ally.getCustomName().getString() + " with 64 gold.");
        steve.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLD_INGOT, 64));
        steve.interactOn(ally, InteractionHand.MAIN_HAND);
      }
    }
    System.out.println("Steve sees " + ally.getCustomName().getString() + " and presses the roster key:");
    mc.press(24);
    mc.tick();
    mc.render().drawn.stream().filter(s -> !s.startsWith("rect")).forEach(s -> System.out.println("  " + s));
    mc.press(24);
    System.out.println("Steve clicks Hold on the command wheel and walks off.");
    mc.crosshairPickEntity = ally;
    mc.press(10);
    mc.tick();
    mc.gui.screen().mouseClicked(new MouseButtonEvent(210, 120, 0), false);
    steve.teleportTo(12, 0, 0);
    for (int i = 0; i < 60; i++) server.tick();
    System.out.println("Steve is at x 12; the ally holds at x " + ally.getX());
  }
}
