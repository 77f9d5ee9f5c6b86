/*
 * Resolves SettingsViewModel through Koin for the given lifecycle owner on each call, passing the
 * optional qualifier and parameter factory through unchanged, in the same way
 * DiscoverViewModelProvider does for its model.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.lanrotia.lanrotia.ui.base.SettingsViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [SettingsViewModel] for the given owner.
 */
class SettingsViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * It returns the general ViewModel type, so a caller that needs SettingsViewModel members must
     * cast the result.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        SettingsViewModel::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
