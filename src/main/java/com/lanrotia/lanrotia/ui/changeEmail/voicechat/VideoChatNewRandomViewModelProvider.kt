/*
 * Function object that, when invoked, asks Koin for the NewRandomCallViewModel from the newrandom
 * package, tied to the given lifecycle owner and resolved with the stored qualifier and parameter
 * supplier.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoChatNewRandomViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NewRandomCallViewModel {

    override fun invoke(): NewRandomCallViewModel =
        owner.getViewModel(NewRandomCallViewModel::class, qualifier, parameters)
}
