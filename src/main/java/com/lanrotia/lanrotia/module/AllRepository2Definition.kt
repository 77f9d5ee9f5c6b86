/*
 * Builds AllRepository2 with the same wiring but typed as the concrete class, so Koin can inject
 * it by that type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository2
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val allRepository2Definition: Definition<AllRepository2> = {
    AllRepository2(
        get(named("secondRestInterface")),
        get(),
        get(),
        get(),
        get()
    )
}
