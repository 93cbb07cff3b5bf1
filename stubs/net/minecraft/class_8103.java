// Stand-in for the game's damage type tags.
package net.minecraft;

public enum class_8103 {
    field_42242
}
