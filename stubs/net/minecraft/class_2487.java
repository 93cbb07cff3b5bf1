// Stand-in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {

    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    /**
     * Only an Integer reads here; the game also converts other number tags.
     */
    public Optional<Integer> method_10550(String key) {
        return get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }
}
