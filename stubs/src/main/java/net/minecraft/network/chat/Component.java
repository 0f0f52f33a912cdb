// Stand-in.
package net.minecraft.network.chat;

public interface Component {
  static MutableComponent literal(String text) { return new MutableComponent(text); }
  /**
   * Text is the key itself, untranslated.
   */
  static MutableComponent translatable(String key) { return new MutableComponent(key); }
  String getString();
}
