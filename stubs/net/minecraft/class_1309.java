// Stand-in for the game's living entity: health, and the damage call that the mod's mixin hooks.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public class_1309(class_1299<? extends class_1297> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public boolean method_29504() {
        return health <= 0;
    }
}
