/*
 * Produces a SharedViewModel from six dependencies resolved in a Koin scope: AllRepository,
 * AllRepository2, LoadingStateUtil, UserManager, Context and AllRepository2Contract.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedViewModelDefinition :
    Function2<Scope, DefinitionParameters, SharedViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): SharedViewModel {
        // This list matches the first six lookups of DiscoverViewModelDefinition and only lacks
        // StreamingRepository. Both definitions rely on the same types being registered, and a
        // missing one makes get throw before construction.
        return SharedViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<AllRepository2>(),
            `$this$viewModel`.get<LoadingStateUtil>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>(),
            `$this$viewModel`.get<AllRepository2Contract>(),
        )
    }
}
