/*
 * Carries the call heartbeat data: remaining credits plus overall, caller and callee nudity flags
 * and caller and callee face flags, all mutable and null by default.
 */
package com.lanrotia.lanrotia.data.response.call

data class CallHearthBeat(
    var remainingCredits: Int? = null,
    var nudity: Boolean? = null,
    var calleeNudity: Boolean? = null,
    var callerNudity: Boolean? = null,
    var callerFace: Boolean? = null,
    var calleeFace: Boolean? = null,
)
