// Stand-in for the game's registry keys.
package net.minecraft;

public interface class_7924 {
    /**
     * Keys here hold only the id, unlike the game's, which also record their parent registry.
     */
    class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(class_2960.method_60655("minecraft", "item"));
    class_5321<class_2378<class_1299<?>>> field_41266 = new class_5321<>(class_2960.method_60655("minecraft", "entity_type"));
}
