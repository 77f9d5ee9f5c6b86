/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.privates

import androidx.lifecycle.ViewModel

class PrivateViewModel : ViewModel()
