/*
 * Builds a SignPhoneEntryViewModel from AllRepository, SharedPreferences and LoadingStateUtil,
 * resolved out of a Koin scope.
 */
package com.lanrotia.lanrotia.module

import android.content.SharedPreferences
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.signphoneentery.SignPhoneEntryViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignPhoneEntryViewModelDefinition :
    Function2<Scope, DefinitionParameters, SignPhoneEntryViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): SignPhoneEntryViewModel {
        // Unlike most definitions in this package, it takes SharedPreferences and no Context or
        // UserManager. A SharedPreferences definition must therefore be registered for this lookup
        // to succeed.
        return SignPhoneEntryViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<SharedPreferences>(),
            `$this$viewModel`.get<LoadingStateUtil>()
        )
    }
}
