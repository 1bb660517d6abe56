/*
 * Holds settings in one mutable Config; onInitialize swaps in config/clientblock.json, resolved
 * against the working directory, only if that file exists.
 */
package com.cybeza.clientblock

import com.google.gson.Gson
import java.io.File
import java.util.logging.Logger
import net.fabricmc.api.ModInitializer

data class Config(
    val action: String = "block",
    val clients: List<String> = emptyList(),
    val kickMessage: String = "Client not allowed",
    val logger: Boolean = true
)

object ClientBlock : ModInitializer {

    val LOGGER: Logger = Logger.getLogger("clientblock")

    /**
     * A var, so the test can swap settings directly without a file.
     */
    var CONFIG = Config()

    override fun onInitialize() {
        val file = File("config/clientblock.json")
        if (file.exists()) {
            CONFIG = Gson().fromJson(file.readText(), Config::class.java)
        }
    }

}
