/*
 * Builds RemoteSourceImpl from two REST interfaces that are told apart by qualifier, restInterface
 * first and secondRestInterface second, so swapping them passes each one into the other's slot.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.data.source.RemoteSourceImpl
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val remoteSourceDefinition: Definition<RemoteSource> = {
    RemoteSourceImpl(
        get(named("restInterface")),
        get(named("secondRestInterface"))
    )
}
