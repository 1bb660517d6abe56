/*
 * Process-wide map from player name to the client brand that player reported.
 */
package com.cybeza.clientblock

object ClientHandler {

    val mapOfClients = mutableMapOf<String, String>()

}
