// Stand-in for the game's tracked data handlers.
package net.minecraft;

public final class class_2943<T> {
    public static final class_2943<String> field_13326 = new class_2943<>();
}
