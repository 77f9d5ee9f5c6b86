/*
 * Returns the first packet whose productId equals id, or null when body is null or no packet
 * matches.
 */
package com.lanrotia.lanrotia.data.response

data class SubsPacketDetailsResponse(
        val body: ArrayList<SubsPackets>?
) {
    fun getDetailWithId(id: String): SubsPackets? {
        body?.forEach {
            if (it.productId == id) return it
        }
        return null
    }
}
