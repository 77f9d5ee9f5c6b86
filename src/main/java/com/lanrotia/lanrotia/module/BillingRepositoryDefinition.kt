/*
 * Binds BillingRepository to BillingRepositoryImpl, with both constructor arguments resolved by
 * type from the Koin container.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.billing.BillingRepository
import com.lanrotia.lanrotia.data.repository.billing.BillingRepositoryImpl
import org.koin.core.definition.Definition

val billingRepositoryDefinition: Definition<BillingRepository> = {
    BillingRepositoryImpl(get(), get())
}
