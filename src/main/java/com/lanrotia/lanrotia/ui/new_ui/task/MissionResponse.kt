/*
 * Wraps each of the five task responses, which may be null, in its own subtype of one sealed
 * class, so an exhaustive when must cover all five kinds.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse

sealed class MissionResponse {
    /**
     * The full name is needed because this subclass is also called CollectedBeans and would
     * otherwise shadow the response type.
     */
    data class CollectedBeans(val response: com.lanrotia.lanrotia.data.response.task.CollectedBeans?) : MissionResponse()
    data class ConnectedTime(val response: ConnectedTimeResponse?) : MissionResponse()
    data class MomentsMessageCount(val response: MomentMessageCountResponse?) : MissionResponse()
    data class CallCount(val response: CallCountResponse?) : MissionResponse()
    data class Ndc(val response: NdcItemResponse?) : MissionResponse()
}
