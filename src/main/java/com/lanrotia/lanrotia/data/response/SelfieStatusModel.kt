/*
 * Carries a single flag telling whether the selfie should be shown.
 */
package com.lanrotia.lanrotia.data.response

data class SelfieStatusModel(
        val show_selfie: Boolean
)
