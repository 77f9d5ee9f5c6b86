/*
 * Models the screen state of a buy request; only Loading exists here, shared by every payload
 * type.
 */
package com.lanrotia.lanrotia.ui.market

/**
 * State of a buy request shown on a screen. Covariant out T lets the Nothing-typed Loading stand
 * for any payload type, as in BaseListUiState.
 */
sealed class BaseListUiBuyState<out T> {
    object Loading : BaseListUiBuyState<Nothing>()
}
