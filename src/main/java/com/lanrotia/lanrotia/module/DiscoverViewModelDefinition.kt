/*
 * Creates a DiscoverViewModel from seven objects resolved out of a Koin scope: AllRepository,
 * AllRepository2, LoadingStateUtil, UserManager, Context, AllRepository2Contract and
 * StreamingRepository. The object has no fields, so a single instance can serve every creation.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DiscoverViewModelDefinition :
    Function2<Scope, DefinitionParameters, DiscoverViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: DefinitionParameters
    ): DiscoverViewModel {
        // Arguments are passed by position, so the get calls must stay in the constructor's
        // parameter order.
        return DiscoverViewModel(
            `$this$viewModel`.get<AllRepository>(),
            `$this$viewModel`.get<AllRepository2>(),
            `$this$viewModel`.get<LoadingStateUtil>(),
            `$this$viewModel`.get<UserManager>(),
            `$this$viewModel`.get<Context>(),
            `$this$viewModel`.get<AllRepository2Contract>(),
            `$this$viewModel`.get<StreamingRepository>(),
        )
    }
}
