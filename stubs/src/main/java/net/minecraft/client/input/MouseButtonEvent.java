// Stand-in.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) { }