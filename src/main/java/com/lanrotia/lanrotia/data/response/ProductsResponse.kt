/*
 * Carries a nullable list of Product entries; its accessors only read and write the backing field.
 */
package com.lanrotia.lanrotia.data.response

class ProductsResponse {
    var body:ArrayList<Product>?=null
        get()=field
        set(value) {field = value}
}
