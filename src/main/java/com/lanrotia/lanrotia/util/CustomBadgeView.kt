/*
 * A compound view that inflates LayoutBadgeUserBinding into itself and passes a status and four
 * tier counts on to the customBadgeLineView inside it.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lanrotia.lanrotia.databinding.LayoutBadgeUserBinding

class CustomBadgeView(context: Context, attributeSet:AttributeSet, defStyleAttr:Int = 0):
    FrameLayout(context, attributeSet, defStyleAttr) {
    private val _binding: LayoutBadgeUserBinding



    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and the root is added explicitly, so the root becomes the only
        // child of this FrameLayout.
        _binding = LayoutBadgeUserBinding.inflate(inflater, this, false)
        addView(_binding.root)
    }
    constructor(context: Context,attributeSet: AttributeSet):this(context,attributeSet,0)

    fun setTheUserCount(bohoCount:Int?,bronzeCount: Int?,silverCount:Int?,goldCount:Int?,status:String?){

        // The status is applied before the counts, and any argument may be null.
        _binding.customBadgeLineView.stateColor(status)
        _binding.customBadgeLineView.setTheUserCount(bohoCount,bronzeCount,silverCount,goldCount)


    }

}
