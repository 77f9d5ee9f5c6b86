/*
 * Defers a Koin lookup of AllStreamViewModel behind a no-argument function, so the view model is
 * only resolved when the function is invoked.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DiscoverAllStreamViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * Each call repeats the lookup against the stored owner, passing qualifier and parameters
     * through unchanged, even when null.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(AllStreamViewModel::class, qualifier, parameters)
}
