// Stand-in.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
}