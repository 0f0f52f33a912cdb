// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public class Item {
  final Map<DataComponents.Type<?>, Object> components = new HashMap<>();
  public <T> Item with(DataComponents.Type<T> type, T value) { components.put(type, value); return this; }
}