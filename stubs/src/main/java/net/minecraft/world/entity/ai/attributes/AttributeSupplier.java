// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeSupplier {
  public static class Builder {
    private final Map<Holder<Attribute>, Double> values = new HashMap<>();
    public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }
    public Map<Holder<Attribute>, AttributeInstance> createInstances() {
      Map<Holder<Attribute>, AttributeInstance> map = new HashMap<>();
      values.forEach((a, v) -> map.put(a, new AttributeInstance(v)));
      return map;
    }
  }
}