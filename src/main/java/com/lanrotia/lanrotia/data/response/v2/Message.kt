package com.lanrotia.lanrotia.data.response.v2

/**
 * Body of the game cancel reply; callers only print it.
 */
data class Message(val message: String? = null)
