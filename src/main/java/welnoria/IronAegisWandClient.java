/*
 * On the client only, binds the shield entity type to a class_6344 renderer built from each
 * renderer context, then logs that client setup has run.
 */
package welnoria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_6344;

@Environment(EnvType.CLIENT)
public class IronAegisWandClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(IronAegisWand.IronAegisWand_ENTITY_TYPE,
                context -> new class_6344(context));

        IronAegisWand.LOGGER.info("Iron Aegis Wand Mod Client Initializer loaded.");
    }
}
