// Stand-in for the game's empty entity renderer: it draws nothing.
package net.minecraft;

public class class_6344 {

    public class_6344(Context context) {
    }

    public static class Context {
    }
}
