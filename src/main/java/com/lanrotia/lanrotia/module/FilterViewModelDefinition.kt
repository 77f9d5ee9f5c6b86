/*
 * Gives Koin a FilterViewModel built from three scope lookups: the repository by concrete class,
 * the loading-state helper, and an Android Context.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.filter.FilterViewModel
import com.lanrotia.lanrotia.util.LoadingStateUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterViewModelDefinition :
    Function2<Scope, DefinitionParameters, FilterViewModel> {
    /**
     * If any one of the three lookups has no definition, Koin throws and no view model is built.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FilterViewModel = FilterViewModel(
        repo = p1.get<AllRepository>(),
        loadingStateUtil = p1.get<LoadingStateUtil>(),
        context = p1.get<Context>()
    )
}
