/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package com.lanrotia.lanrotia.ui.livestream.settings.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
