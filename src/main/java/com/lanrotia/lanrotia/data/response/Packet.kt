/*
 * Holds seven maps of Detail and one map of PacketMarket, each keyed by String; every property is
 * required and non-null.
 */
package com.lanrotia.lanrotia.data.response

data class Packet(
    val AR: Map<String, Detail>,
    val DE: Map<String, Detail>,
    val PT: Map<String, Detail>,
    val EN: Map<String, Detail>,
    val FR: Map<String, Detail>,
    val TR: Map<String, Detail>,
    val ES: Map<String, Detail>,
    val market: Map<String, PacketMarket>
)
