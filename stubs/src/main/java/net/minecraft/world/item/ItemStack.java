// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private final Map<DataComponents.Type<?>, Object> components;
  public ItemStack(Item item) { this(item, 1); }
  public ItemStack(Item item, int count) {
    this.item = item;
    this.count = count;
    this.components = new HashMap<>(item == null ? Map.of() : item.components);
  }
  public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void shrink(int by) { count -= by; }
  public boolean is(Item other) { return getItem() == other; }
  public boolean has(DataComponents.Type<?> type) { return components.containsKey(type); }
  @SuppressWarnings("unchecked")
  public <T> T get(DataComponents.Type<T> type) { return (T) components.get(type); }
  /**
   * Returns nothing here, while the game's set returns the replaced value.
   */
  public <T> void set(DataComponents.Type<T> type, T value) { components.put(type, value); }
  public ItemStack copy() { return copyWithCount(count); }
  public ItemStack copyWithCount(int newCount) {
    if (isEmpty()) return EMPTY;
    ItemStack copy = new ItemStack(item, newCount);
    copy.components.putAll(components);
    return copy;
  }
}
