// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
  private static final Map<Object, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();
  @SuppressWarnings("unchecked")
  public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
    RECEIVERS.put(type, (PlayPayloadHandler<CustomPacketPayload>) handler);
  }
  public static void send(ServerPlayer player, CustomPacketPayload payload) {
    // Calls the type's registered receiver directly; Fabric sends the payload to that player's
    // client.
    RECEIVERS.get(payload.type()).receive(payload, new Context(player, Minecraft.getInstance()));
  }
  public interface PlayPayloadHandler<T extends CustomPacketPayload> {
    void receive(T payload, Context context);
  }
  public record Context(ServerPlayer player, Minecraft client) { }
}
