/*
 * Binds BillingApi to a BillingDataStore, whose single dependency Koin resolves by type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.billing.BillingApi
import com.lanrotia.lanrotia.billing.BillingDataStore
import org.koin.core.definition.Definition

val billingApiDefinition:Definition<BillingApi> = {
    BillingDataStore(get())
}
