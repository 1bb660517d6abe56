// Stand-in for the game's classes, and a stand-in server that runs the mixin.
package net.minecraft

import com.cybeza.clientblock.ClientBlock
import com.cybeza.clientblock.ClientHandler
import com.cybeza.clientblock.mixin.ServerCommonNetworkHandlerMixin
import com.mojang.authlib.GameProfile
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

class class_8609

class class_2817(private val payload: Any) {
    fun comp_1647() = payload
}

class class_8709(private val brand: String) {
    fun comp_1677() = brand
}

class class_2561(val string: String) {
    companion object {
        fun method_30163(string: String) = class_2561(string)
    }
}

class class_9812

fun handle(line: String): String? {
    val words = line.split(" ")
    var kickMessage: String? = null
    val handler = object : ServerCommonNetworkHandlerMixin() {
        override fun getProfile() = GameProfile(words[0])
        override fun disconnect(reason: class_2561) {
            kickMessage = reason.string
        }
    }
    // One word sends class_9812, more wrap the second word as brand; the mixin method whose first
    // parameter matches that class exactly is invoked.
    val packet = if (words.size > 1) class_2817(class_8709(words[1])) else class_9812()
    val method = ServerCommonNetworkHandlerMixin::class.java.declaredMethods
        .first { it.parameterTypes.firstOrNull() == packet.javaClass }
    method.isAccessible = true
    method.invoke(handler, packet, CallbackInfo(method.name, true))
    return kickMessage
}

fun main() {
    ClientBlock.onInitialize()
    generateSequence(::readLine).forEach {
        println("${handle(it)} ${ClientHandler.mapOfClients}")
    }
}
