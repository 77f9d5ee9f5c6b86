/*
 * Resolves DiscoverViewModel through Koin against the given lifecycle owner on each call, passing
 * the optional qualifier and parameter factory through unchanged.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DiscoverViewModel] for the fragment.
 */
class DiscoverViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The declared return type is the general ViewModel, so callers must cast to DiscoverViewModel
     * to reach its members.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        DiscoverViewModel::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
