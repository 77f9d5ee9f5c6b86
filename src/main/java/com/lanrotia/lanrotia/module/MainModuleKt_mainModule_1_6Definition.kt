/*
 * Supplies a Koin definition that creates BillingUtil through its no-argument constructor and
 * takes nothing from the scope or the definition parameters.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.util.BillingUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BillingUtilDefinition : Function2<Scope, DefinitionParameters, BillingUtil> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BillingUtil = BillingUtil()
}
