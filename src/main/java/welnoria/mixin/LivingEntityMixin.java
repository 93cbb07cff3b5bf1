package welnoria.mixin;

import welnoria.entity.IronAegisWandEntity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void ironAegisWand$blockDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object is needed because the mixin class is not a subtype of
        // class_1309 at compile time.
        class_1309 self = (class_1309) (Object) this;

        if (!(self instanceof class_1657 player)) {
            return;
        }

        // Damage types in this tag bypass the shield
        if (source.method_48789(class_8103.field_42242)) {
            return;
        }

        // Find shields owned by this player within a 10-block expanded box
        List<IronAegisWandEntity> shields = world.method_8390(
                IronAegisWandEntity.class,
                player.method_5829().method_1014(10.0),
                shield -> shield.getOwner() == player
        );

        if (shields.isEmpty()) {
            return;
        }

        // Only the first shield found is checked, even when the player owns several.
        IronAegisWandEntity shield = shields.get(0);

        // Determine where the damage is coming from
        class_243 damageOrigin;
        // When both entities exist, the method_5529 entity's position decides the block, not the
        // method_5526 one.
        if (source.method_5529() != null) {
            damageOrigin = source.method_5529().method_19538();
        } else if (source.method_5526() != null) {
            damageOrigin = source.method_5526().method_19538();
        } else {
            // Fallback: sourceless damage (falls, fire, drowning) has no front
            class_243 playerPos = player.method_19538();
            class_243 lookVec = player.method_5828(1.0f);
            // It counts as coming from two blocks behind, so the shield never stops it.
            damageOrigin = playerPos.method_1019(lookVec.method_1021(-2.0));
        }

        if (shield.isInFrontOfPlayer(damageOrigin)) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14833, class_3419.field_15248, 0.5f, 2.0f);

            // Send a message to the player's action bar
            player.method_7353(class_2561.method_43470("\u00a7bIron Aegis Shield blocked the attack!"), true);

            // Returning false at HEAD cancels the whole method, so none of the damage is applied.
            cir.setReturnValue(false); // Prevent damage
        }
    }
}
