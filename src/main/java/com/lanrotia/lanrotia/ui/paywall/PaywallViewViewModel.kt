/*
 * Holds paywall screen state in three StateFlows that the UI observes: the current modal event,
 * the web view question event, and a PaywallState with the product lists. Each setter launches in
 * viewModelScope, so its pending work is cancelled when the ViewModel is cleared.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.ui.paywall.dynamic.ModalEventQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaywallViewViewModel(
    private val allRepositoryContract: AllRepositoryContract
) : ViewModel() {

    companion object {
        private const val TAG = "PaywallViewViewModel"
    }

    /**
     * Kept apart from PaywallState. setModalEvent writes here and leaves state.modalEvent as it
     * was.
     */
    private val _modalEvent = MutableStateFlow<ModalEvent?>(null)
    val modalEvent: StateFlow<ModalEvent?> = _modalEvent.asStateFlow()

    private val _state = MutableStateFlow(PaywallState())
    val state: StateFlow<PaywallState> = _state.asStateFlow()

    private val _webViewEvent = MutableStateFlow<ModalEventQuestion?>(null)
    val webViewEvent: StateFlow<ModalEventQuestion?> = _webViewEvent.asStateFlow()

    fun setWebViewEvent(event: ModalEventQuestion) {
        viewModelScope.launch {
            _webViewEvent.emit(event)
        }
    }

    fun setModalEvent(event: ModalEvent) {
        // StateFlow skips a value equal to the current one, so sending an equal ModalEvent again
        // does not notify collectors.
        viewModelScope.launch {
            _modalEvent.emit(event)
        }
    }

    fun updateConsumableProducts(products: List<ProductDetails>) {
        viewModelScope.launch {
            // update runs the lambda again if another writer changed the state in the meantime, so
            // this log line can run more than once per call.
            _state.update {
                val updatedState = it.copy(
                    consumableProducts = products
                )
                Log.d(TAG, "Updated state consumable products: ${updatedState.consumableProducts}")
                updatedState
            }
        }
    }

    fun updateSubscriptionProducts(products: List<ProductDetails>) {
        viewModelScope.launch {
            // Only subscriptionProducts changes. copy keeps the consumable products, loading flag
            // and error as they were.
            _state.update {
                val updatedState = it.copy(
                    subscriptionProducts = products
                )
                Log.d(TAG, "Updated state subscription products: ${updatedState.subscriptionProducts}")
                updatedState
            }
        }
    }

}
