// Stand-in.
package net.minecraft.util;

public enum Prediction {
  SERVER_ONLY
}