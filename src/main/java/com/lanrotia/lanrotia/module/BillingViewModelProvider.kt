/*
 * Builds a BillingViewModel and takes both of its constructor arguments from the given Koin scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.billing.BillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BillingViewModelProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters): BillingViewModel {
        // Each get() takes its type from the constructor parameter it fills, so the two lookups
        // can resolve different bindings.
        return BillingViewModel(scope.get(),scope.get())
    }
}
