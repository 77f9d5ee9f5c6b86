/*
 * Supplies a SettingsViewModel through a zero-argument function, so callers can resolve it lazily.
 * Each call asks Koin for the view model scoped to the stored lifecycle owner, passing the stored
 * qualifier and parameters.
 */
package com.lanrotia.lanrotia.ui.userProfile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> ViewModel) {
    override fun invoke(): ViewModel {
        return owner.getViewModel(SettingsViewModel::class, qualifier, parameters)
    }
}
