/*
 * Binds the BillingSource interface to BillingSourceImpl, and its one constructor argument is
 * resolved by type from Koin.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.billing.source.BillingSource
import com.lanrotia.lanrotia.data.repository.billing.source.BillingSourceImpl
import org.koin.core.definition.Definition

val billingSourceDefinition: Definition<BillingSource> = {
    BillingSourceImpl(get())
}
