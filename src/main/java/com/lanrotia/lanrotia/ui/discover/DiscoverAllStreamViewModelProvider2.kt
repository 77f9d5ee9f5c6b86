/*
 * Gives the same deferred AllStreamViewModel lookup as DiscoverAllStreamViewModelProvider, so
 * either class can serve where a ViewModel supplier is expected.
 */
package com.lanrotia.lanrotia.ui.discover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.livestream.allstream.AllStreamViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DiscoverAllStreamViewModelProvider2(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    /**
     * Each call resolves through the stored owner, forwarding the nullable qualifier and
     * parameters as they are.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(AllStreamViewModel::class, qualifier, parameters)
}
