// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
  public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, ServerPlayNetworking.PlayPayloadHandler<T> handler) {
    ServerPlayNetworking.registerGlobalReceiver(type, handler);
  }
  /**
   * Calls the server receiver directly; Fabric sends a packet instead.
   */
  public static void send(CustomPacketPayload payload) { ServerPlayNetworking.send((ServerPlayer) Minecraft.getInstance().player, payload); }
}
