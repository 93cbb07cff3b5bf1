// Stand-in for the game's damage source: its type's tags, the attacker and the direct source.
package net.minecraft;

import java.util.Set;

public record class_1282(Set<class_8103> tags, class_1297 method_5529, class_1297 method_5526) {

    public boolean method_48789(class_8103 tag) {
        return tags.contains(tag);
    }
}
