/*
 * Creates a SettingsViewModel from AllRepository, LoadingStateUtil, UserManager and Context, each
 * looked up in a Koin scope and passed in that order.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition :
    Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): SettingsViewModel {
        // These are the same dependencies, in the same order, as in
        // NotificationsViewModelDefinition. Keep the lookups in this constructor's parameter
        // order.
        return SettingsViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<LoadingStateUtil>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>()
        )
    }
}
