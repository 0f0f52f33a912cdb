// Stand-in.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
  private final StringBuilder text;
  private Style style = new Style(null);
  MutableComponent(String text) { this.text = new StringBuilder(text); }
  public MutableComponent withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
  /**
   * Flattens the sibling to its current text, losing its style.
   */
  public MutableComponent append(Component sibling) { text.append(sibling.getString()); return this; }
  public String getString() { return text.toString(); }
  public record Style(TextColor color) {
    public Style withColor(TextColor color) { return new Style(color); }
  }
}
