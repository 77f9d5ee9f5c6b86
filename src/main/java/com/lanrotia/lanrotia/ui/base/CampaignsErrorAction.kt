/*
 * Action passed to checkTokenExpire whose invoke does nothing when run.
 */
package com.lanrotia.lanrotia.ui.base

class CampaignsErrorAction(private val t:Throwable?) :()->Unit{
    override fun invoke() {
    }

}
