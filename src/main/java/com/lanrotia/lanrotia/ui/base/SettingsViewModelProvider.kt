/*
 * Supplies the SettingsViewModel, but unlike the other providers it uses get on Koin's root scope
 * rather than getViewModel. No lifecycle owner's ViewModel store is involved, so reuse depends
 * entirely on the root-scope definition.
 */
package com.lanrotia.lanrotia.ui.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsViewModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> SettingsViewModel {
    override operator fun invoke(): SettingsViewModel {
        return componentCallbacks.getKoin().rootScope.get<SettingsViewModel>(
            SettingsViewModel::class,
            qualifier,
            parameters
        )
    }
}
