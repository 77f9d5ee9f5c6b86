/*
 * Resolves the SharedViewModel on invoke through Koin's getViewModel on the held owner. It is
 * shared only among callers whose owner has the same ViewModel store.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedViewModel {
    override operator fun invoke(): SharedViewModel {
        return owner.getViewModel<SharedViewModel>(
            SharedViewModel::class,
            qualifier,
            parameters
        )
    }
}
