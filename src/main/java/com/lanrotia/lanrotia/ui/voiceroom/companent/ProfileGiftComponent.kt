/*
 * A custom ConstraintLayout that inflates the gift-sender layout and shows a horizontal list of
 * gifters through a caller-supplied GiftersAdapter. setupAdapter attaches that adapter to the
 * list. updateAdapter hands gift responses to the adapter, and toggleExpansion flips a local flag,
 * passes it to the adapter and animates the list. The expanded flag lives only in this view.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.ComponentGiftSenderBinding
import com.lanrotia.lanrotia.ui.livestream.dto.GiftSendResponse
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.GiftersAdapter

class ProfileGiftComponent @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ComponentGiftSenderBinding =
        ComponentGiftSenderBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Starts false, so the first toggleExpansion call sets the adapter to expanded.
     */
    private var isExpanded = false // Track expanded state
    private val TAG = "ProfileGiftComponent"

    init {
        // The binding was inflated without attaching to this view, so its root joins the layout
        // only here.
        addView(binding.root)
        Log.d(TAG, "Component initialized")
    }

    fun setupAdapter(context: Context, giftAdapter: GiftersAdapter) {
        binding.profileRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = giftAdapter
            visibility = View.VISIBLE // Ensure visibility initially
        }
    }

    /**
     * The caller must pass the adapter given to setupAdapter, or the update never reaches the
     * shown list.
     */
    fun updateAdapter(giftData: GiftSendResponse, giftAdapter: GiftersAdapter) {
        giftAdapter.updateGift(giftData)
    }


    fun toggleExpansion(giftAdapter: GiftersAdapter) {
        isExpanded = !isExpanded
        giftAdapter.setExpanded(isExpanded)
        val animation =
            if (isExpanded) AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_gifters_in)
            else AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_gifters_in)
        binding.profileRecyclerView.startAnimation(animation)
    }
}
