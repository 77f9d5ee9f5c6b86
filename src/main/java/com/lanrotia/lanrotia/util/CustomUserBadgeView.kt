/*
 * A compound view that shows a badge for a user status. setBadgeUser matches the status against
 * localized resource strings. It then sets a background and an icon on the badge views, shows the
 * live label, or hides the label and the badge views.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.CustomBadgeViewBinding

class CustomUserBadgeView(context: Context, attributeSet: AttributeSet, defStyleAttr:Int = 0):
    FrameLayout(context, attributeSet, defStyleAttr) {
    private val _binding: CustomBadgeViewBinding



    init {
        val inflater = LayoutInflater.from(context)
        _binding = CustomBadgeViewBinding.inflate(inflater, this, false)
        addView(_binding.root)
    }

    constructor(context: Context,attributeSet: AttributeSet):this(context,attributeSet,0)

    /**
     * Branches are tried in order and the first match wins. Statuses are compared with the current
     * locale's resource strings, so callers must pass text from those same resources. The
     * exception is live, which is compared as a literal.
     */
    fun setBadgeUser(userStatus:String?){
        // The none badge hides the label, the container and the icon, the same as the final else.
        if(userStatus==context?.getString(R.string.noneBadge)){
            _binding.txtLive.notShow()
            _binding.userBadgeView.notShow()
            _binding.badgeView.notShow()
        }
        else if(userStatus==context?.getString(R.string.silver)){
            _binding.txtLive.notShow()
            _binding.userBadgeView.show()
            _binding.badgeView.show()
            // Each tier sets a matching background on userBadgeView and an icon on badgeView.
            _binding.userBadgeView.setBackgroundResource(R.drawable.bg_silver_badge)
            _binding.badgeView.setImageResource(R.drawable.ic_active_silver_title_one)
            _binding.userBadgeView.visibility=View.VISIBLE
            _binding.badgeView.visibility=View.VISIBLE
        }
        else if(userStatus==context?.getString(R.string.bronze)){
            _binding.txtLive.notShow()
            _binding.userBadgeView.show()
            _binding.badgeView.show()
            _binding.userBadgeView.setBackgroundResource(R.drawable.bg_bronze_badge)
            _binding.badgeView.setImageResource(R.drawable.ic_active_bronze)
            _binding.userBadgeView.visibility=View.VISIBLE
            _binding.badgeView.visibility=View.VISIBLE
        }
        else if(userStatus==context?.getString(R.string.boho_member)){
            _binding.txtLive.notShow()
            _binding.userBadgeView.show()
            _binding.badgeView.show()
            _binding.userBadgeView.setBackgroundResource(R.drawable.bg_boho_member_badge)
            _binding.badgeView.setImageResource(R.drawable.ic_boho_member)
            _binding.userBadgeView.visibility=View.VISIBLE
            _binding.badgeView.visibility=View.VISIBLE
        }
        else if(userStatus==context?.getString(R.string.gold)){
            _binding.txtLive.notShow()
            _binding.userBadgeView.show()
            _binding.badgeView.show()
            _binding.userBadgeView.setBackgroundResource(R.drawable.bg_gold_badge)
            _binding.badgeView.setImageResource(R.drawable.ic_gold_badge)
            _binding.userBadgeView.visibility=View.VISIBLE
            _binding.badgeView.visibility=View.VISIBLE
        }
        else if(userStatus =="live"){
            _binding.txtLive.show()
            _binding.userBadgeView.show()
            _binding.badgeView.notShow()
            _binding.userBadgeView.setBackgroundResource(R.drawable.bg_layout_live)
        }
        else {
            _binding.txtLive.notShow()
            _binding.userBadgeView.notShow()
            _binding.badgeView.notShow()
        }
    }
}
