// Stand-in.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
  static <B, C, T> StreamCodec<B, C> composite(StreamCodec<? super B, T> codec, Function<C, T> get, Function<T, C> make) {
    // Ignores all arguments, unlike the game's composite codecs.
    return new StreamCodec<>() { };
  }
  static <B, C, T, U> StreamCodec<B, C> composite(StreamCodec<? super B, T> codec1, Function<C, T> get1,
                         StreamCodec<? super B, U> codec2, Function<C, U> get2, BiFunction<T, U, C> make) {
    return new StreamCodec<>() { };
  }
}
