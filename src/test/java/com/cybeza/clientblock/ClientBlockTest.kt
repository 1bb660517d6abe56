/*
 * Runs the mixin through the stub handle() under both actions, checking kick messages and the
 * shared name-to-brand map.
 */
package com.cybeza.clientblock

import net.minecraft.handle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClientBlockTest {

    @Test
    fun checksBrand() {
        ClientBlock.CONFIG = Config(clients = listOf("cheat"), kickMessage = "No cheats")
        assertEquals("No cheats", handle("Alex cheat"))
        assertNull(handle("Steve vanilla"))
        // Kicked Alex gets no entry; only Steve's accepted brand is stored.
        assertEquals(mapOf("Steve" to "vanilla"), ClientHandler.mapOfClients)
        // With no brand word the other packet type is sent, and it removes Steve's entry.
        handle("Steve")
        assertEquals(mapOf<String, String>(), ClientHandler.mapOfClients)

        ClientBlock.CONFIG = Config(action = "allow", clients = listOf("cheat"))
        assertNull(handle("Alex cheat"))
        assertEquals(Config().kickMessage, handle("Steve vanilla"))
    }

}
