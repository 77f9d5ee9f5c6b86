/*
 * Supplier that resolves UserProfileViewModel through Koin for the given lifecycle owner on every
 * call. It forwards the optional qualifier and parameter supplier and hands back the instance
 * typed as ViewModel.
 */
package com.lanrotia.lanrotia.ui.market

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MarketFragmentUserProfileProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(UserProfileViewModel::class, qualifier, parameters)
    }
}
