/*
 * Binds StreamingRepository to StreamingRepositoryImpl, resolving its single constructor argument
 * by type from the Koin container.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.StreamingRepository
import com.lanrotia.lanrotia.data.repository.StreamingRepositoryImpl
import org.koin.core.definition.Definition

val streamingRepositoryDefinition: Definition<StreamingRepository> = { StreamingRepositoryImpl(get()) }
