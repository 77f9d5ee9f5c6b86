/*
 * Supplies an AllStreamViewModel lazily. Each invoke asks Koin's getViewModel for that class,
 * scoped to the given lifecycle owner with the optional qualifier and parameter factory, so the
 * owner's ViewModel store decides whether an instance is reused.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AllStreamViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> AllStreamViewModel {
    override operator fun invoke(): AllStreamViewModel {
        return owner.getViewModel<AllStreamViewModel>(
            AllStreamViewModel::class,
            qualifier,
            parameters
        )
    }
}
