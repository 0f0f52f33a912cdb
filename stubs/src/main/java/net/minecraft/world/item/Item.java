// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public class Item {
    final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public <T> Item with(DataComponentType<T> type, T value) { components.put(type, value); return this; }
}