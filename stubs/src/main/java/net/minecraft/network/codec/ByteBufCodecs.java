// Stand-in.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
  public static final StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() { };
  public static final StreamCodec<Object, String> STRING_UTF8 = new StreamCodec<>() { };
}