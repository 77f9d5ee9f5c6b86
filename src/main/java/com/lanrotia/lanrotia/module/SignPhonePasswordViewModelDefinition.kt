/*
 * Creates a SignPhonePasswordViewModel from five Koin-resolved objects: AllRepository,
 * SharedPreferences, UserManager, Context and LoadingStateUtil.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import android.content.SharedPreferences
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.signphonpassword.SignPhonePasswordViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignPhonePasswordViewModelDefinition :
    Function2<Scope, DefinitionParameters, SignPhonePasswordViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): SignPhonePasswordViewModel {
        // LoadingStateUtil is looked up last here, but earlier in every other definition in this
        // package that uses it. The get order must follow this constructor, not a neighbouring
        // definition's list.
        return SignPhonePasswordViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<SharedPreferences>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>(),
            `$this$viewModel`.get<LoadingStateUtil>()
        )
    }
}
