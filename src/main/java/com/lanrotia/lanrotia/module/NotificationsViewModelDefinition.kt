/*
 * Builds a NotificationsViewModel from AllRepository, LoadingStateUtil, UserManager and Context,
 * taken from a Koin scope and handed to the constructor in that order.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.notifications.NotificationsViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsViewModelDefinition :
    Function2<Scope, DefinitionParameters, NotificationsViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): NotificationsViewModel {
        // A missing definition for any of these types makes get throw, so a partly wired view
        // model is never returned.
        return NotificationsViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<LoadingStateUtil>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>(),
        )
    }
}
