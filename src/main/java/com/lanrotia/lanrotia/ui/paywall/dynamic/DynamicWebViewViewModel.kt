/*
 * An empty view model that holds no state and has no methods.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import androidx.lifecycle.ViewModel

class DynamicWebViewViewModel : ViewModel() {
}
