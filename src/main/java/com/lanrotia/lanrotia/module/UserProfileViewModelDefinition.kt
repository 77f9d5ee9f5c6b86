/*
 * Builds a UserProfileViewModel from AllRepository, AllRepository2, LoadingStateUtil, UserManager
 * and Context, each resolved from a Koin scope and passed by position.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition :
    Function2<Scope, DefinitionParameters, UserProfileViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): UserProfileViewModel {
        // These are the lookups of SharedViewModelDefinition without AllRepository2Contract, in
        // the same order. A new constructor parameter needs a Koin definition for its type, or get
        // throws.
        return UserProfileViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<AllRepository2>(),
            `$this$viewModel`.get<LoadingStateUtil>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>(),
        )
    }
}
