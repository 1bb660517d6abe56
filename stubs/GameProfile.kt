// Stand-in for authlib's player profile.
package com.mojang.authlib

class GameProfile(val name: String)
