/*
 * Registers BillingSourceImpl under its concrete type, with its single dependency resolved by
 * type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.repository.billing.source.BillingSourceImpl
import org.koin.core.definition.Definition

val billingSourceImplDefinition: Definition<BillingSourceImpl> = {
    BillingSourceImpl(get())
}
