/*
 * Supplies a UserProfileViewModel through a zero-argument function. Each call resolves it through
 * Koin against the stored lifecycle owner, using the stored qualifier and parameters.
 */
package com.lanrotia.lanrotia.ui.userProfile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserProfileViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> ViewModel) {
    override fun invoke(): ViewModel {
        return owner.getViewModel(UserProfileViewModel::class, qualifier, parameters)
    }
}
