/*
 * Hooks a server network handler to check each player's reported client brand against the
 * configured list, disconnecting matches in block mode and non-matches in allow mode. Accepted
 * brands are stored in ClientHandler.mapOfClients under the profile name, and the disconnect hook
 * removes that entry again.
 */
package com.cybeza.clientblock.mixin

import com.cybeza.clientblock.ClientBlock
import com.cybeza.clientblock.ClientHandler
import com.mojang.authlib.GameProfile
import net.minecraft.class_2561
import net.minecraft.class_2817
import net.minecraft.class_8609
import net.minecraft.class_8709
import net.minecraft.class_9812
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(class_8609::class)
abstract class ServerCommonNetworkHandlerMixin {

    @Shadow
    abstract fun getProfile(): GameProfile

    @Shadow
    abstract fun disconnect(reason: class_2561)

    @Inject(method = ["onDisconnected"], at = [At("HEAD")])
    private fun onDisconnected(info: class_9812, cb: CallbackInfo) {
        // Keyed by profile name to match the put in onCustomPayload; a player who was never
        // recorded has no entry to remove.
        ClientHandler.mapOfClients.remove(getProfile().name)
    }

    @Inject(method = ["onCustomPayload"], at = [At("HEAD")], cancellable = true)
    private fun onCustomPayload(packet: class_2817, info: CallbackInfo) {
        val payload = packet.comp_1647()

        if (payload is class_8709) {
            val brand = payload.comp_1677()

            val playerName = getProfile().name
            // Destructuring depends on the config's component order: action, client list, kick
            // message, logging flag.
            val (action, clients, kickMessage, logger) = ClientBlock.CONFIG

            if (logger) {
                ClientBlock.LOGGER.info("Player $playerName connecting with client $brand")
            }

            // Any action other than "allow" keeps this as a plain blocklist test.
            var shouldKick = clients.contains(brand)

            // In "allow" mode the client list is a whitelist, so the check is inverted
            if (action == "allow") {
                shouldKick = !shouldKick
            }

            if (shouldKick) {
                disconnect(class_2561.method_30163(kickMessage))
                ClientBlock.LOGGER.info("Blocked $playerName using client $brand")
                // Cancelling stops the original handler from processing this payload after the
                // kick.
                info.cancel()
            } else {
                ClientHandler.mapOfClients.put(playerName, brand)
            }
        }
    }

}
