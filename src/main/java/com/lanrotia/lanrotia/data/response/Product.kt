/*
 * Holds one purchasable item's id, description, price amount, credit count and duration as mutable
 * properties. Implementing java.io.Serializable lets instances go through Java object
 * serialization.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Product : Serializable {
    var productId:String?=null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var description:String?=null
        get() {
            return field
        }
        set(value) {
            field = value
        }


    var amount:Double?=null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Non-null with a default of 0, so an unset credit count or duration reads as zero, unlike the
     * nullable fields above.
     */
    var credits:Int=0
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var duration:Int=0
        get() {
            return field
        }
        set(value) {
            field = value
        }


}
