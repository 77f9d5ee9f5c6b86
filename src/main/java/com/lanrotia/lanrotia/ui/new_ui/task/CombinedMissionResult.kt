/*
 * Gathers the five task responses into one value. Each field defaults to null, so a result can be
 * built from only the responses that are present.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import com.lanrotia.lanrotia.data.response.task.CallCountResponse
import com.lanrotia.lanrotia.data.response.task.CollectedBeans
import com.lanrotia.lanrotia.data.response.task.ConnectedTimeResponse
import com.lanrotia.lanrotia.data.response.task.MomentMessageCountResponse
import com.lanrotia.lanrotia.data.response.task.NdcItemResponse

data class CombinedMissionResult(
    val collectedBeans: CollectedBeans? = null,
    val connectedTime: ConnectedTimeResponse? = null,
    val momentsMessageCount: MomentMessageCountResponse? = null,
    val callCount: CallCountResponse? = null,
    val ndc: NdcItemResponse? = null
)
