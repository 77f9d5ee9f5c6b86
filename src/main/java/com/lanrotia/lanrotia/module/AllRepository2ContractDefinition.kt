/*
 * Builds an AllRepository2 for Koin and exposes it as AllRepository2Contract. Its first argument
 * is the binding qualified as secondRestInterface, and the other four are resolved by type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import com.lanrotia.lanrotia.data.AllRepository2Contract
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val allRepository2ContractDefinition: Definition<AllRepository2Contract> = {
    AllRepository2(
        get(named("secondRestInterface")),
        get(),
        get(),
        get(),
        get()
    )
}
