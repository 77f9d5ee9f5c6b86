/*
 * Supplies a failure action whose invoke does nothing with the held throwable.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

internal class GetCampaignFailure(private val t: Throwable?) : Function0<Unit> {
    override fun invoke() {
    }
}
