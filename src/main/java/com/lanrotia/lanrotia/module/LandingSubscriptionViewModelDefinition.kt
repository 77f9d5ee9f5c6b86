/*
 * Builds a LandingSubscriptionViewModel for Koin from four scope lookups: the repository by its
 * concrete AllRepository class, the loading-state helper, the user manager and an Android Context.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.subsettings.LandingSubscriptionViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LandingSubscriptionViewModelDefinition :
    Function2<Scope, DefinitionParameters, LandingSubscriptionViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LandingSubscriptionViewModel {
        // Every dependency comes from the calling scope, so the view model shares whatever
        // instances those definitions provide, for example a single UserManager if it is
        // registered as one.
        return LandingSubscriptionViewModel(
            repo = p1.get<AllRepository>(),
            loadingStateUtil = p1.get<LoadingStateUtil>(),
            userManager = p1.get<UserManager>(),
            context = p1.get<Context>()
        )
    }
}
