// Stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
  public static PayloadTypeRegistry playC2S() { return new PayloadTypeRegistry(); }
  public static PayloadTypeRegistry playS2C() { return new PayloadTypeRegistry(); }
  /**
   * Ignores its arguments; Fabric registers the codec.
   */
  public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { }
}
