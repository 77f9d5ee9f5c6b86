/*
 * Shows eight region chips whose labels come from the view model, tracks which ones the user
 * checks, and sends the checked chips' tags to the discover screen. Each chip check runs
 * registerFilterChanged, which rebuilds the selection into companion-object state (selected, tags,
 * btnState); that state outlives this fragment instance. The done and back buttons read that
 * state, copy it into DiscoverFragment's static fields and a Bundle, then navigate. onViewCreated
 * must run initObserve, sendRegion and setSelectedChip before selectedChipsPreferens, so the
 * listeners are in place when the saved chips are re-checked.
 */
package com.lanrotia.lanrotia.ui.filter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentFilterBinding
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : Fragment() {
    val vm: FilterViewModel by viewModel()
    private var binding: FragmentFilterBinding? = null
    /**
     * One Bundle per instance, so each navigation rewrites the same "filtered", "size" and "name"
     * keys.
     */
    val bundle = Bundle()

    /**
     * registerFilterChanged overwrites these only when at least one chip is checked. Because tags
     * lives in the companion, a new instance can navigate with these start values if tags is still
     * non-empty from an earlier instance.
     */
    private var regionsName = "Global"
    private var regionsSize = "1"

    /**
     * These fields are shared by every instance. selected brings back the checked chips on the
     * next creation, and tags decides whether the buttons navigate.
     */
    companion object {
        var btnState = false
        var setState = false
        var selected = arrayListOf<Int>()
        var tags = arrayListOf<String>()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentFilterBinding.inflate(layoutInflater)

        //buton
        binding?.btnDone?.setBackgroundResource(R.drawable.bg_btn_filter_inactive)
        binding?.btnDone?.setTextColor(resources.getColor(R.color.white))
        binding?.btnDone?.alpha = 0.4f
        binding?.txtBackDesc?.alpha = 0.4f
        binding?.txtBackTitle?.alpha = 0.4f
        binding?.chipGroup?.alpha = 0.4f

        // Setting isChecked from code also fires this listener, so the re-checks in
        // setSelectedChip and selectedChipsPreferens recompute the selection too.
        binding?.chipGroup?.let { chipGroup ->
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as? Chip
                chip?.setOnCheckedChangeListener { _, _ ->
                    registerFilterChanged()
                }
            }
        }


        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        sendRegion()
        setSelectedChip()
        selectedChipsPreferens(selected)
    }

    /**
     * Looks up each checked id three times to collect its text, its id and its tag into separate
     * lists. For example, two checked chips give regionsSize "2" and regionsName set to the text
     * of the last id in the list.
     */
    private fun registerFilterChanged() {

        val selectedChips: MutableList<CharSequence> = mutableListOf()
        val selectedChipsId: ArrayList<Int> = arrayListOf()
        val selectedTag: ArrayList<String> = arrayListOf()
        val checkedChips = binding?.chipGroup?.checkedChipIds
        for (chipId in checkedChips.orEmpty()) {
            binding?.chipGroup?.findViewById<Chip>(chipId)?.let {
                //seçilen chipler adlarıyla döndürülüyor.
                it.text?.let { text -> selectedChips.add(text) }
            }
            binding?.chipGroup?.findViewById<Chip>(chipId)?.let {
                selectedChipsId.add(it.id)
            }
            binding?.chipGroup?.findViewById<Chip>(chipId)?.let {
                // Chips without a tag add nothing here, so tags can be shorter than the number of
                // checked chips.
                it.tag?.let { tag -> selectedTag.add(tag.toString()) }
            }

        }


        if (selectedChips.isNotEmpty()) {

            // Both branches set btnState to true. Only the back button's navigating branch sets it
            // back to false.
            btnState=true
            //buton
            binding?.btnDone?.setBackgroundResource(R.drawable.bg_btn_filter_search_active)
            binding?.btnDone?.setTextColor(resources.getColor(R.color.white))
            binding?.btnDone?.alpha = 1f
            binding?.txtBackDesc?.alpha = 1f
            binding?.txtBackTitle?.alpha = 1f
            binding?.chipGroup?.alpha = 1f

            regionsName = selectedChips[selectedChips.size - 1].toString()
            regionsSize = selectedChips.size.toString()
            // The list from this call replaces selected outright rather than being merged into it.
            selected = selectedChipsId

        }else{
            //buton
            binding?.btnDone?.setBackgroundResource(R.drawable.bg_btn_filter_inactive)
            binding?.btnDone?.setTextColor(resources.getColor(R.color.white))
            binding?.btnDone?.alpha = 0.4f
            binding?.txtBackDesc?.alpha = 0.4f
            binding?.txtBackTitle?.alpha = 0.4f
            binding?.chipGroup?.alpha = 0.4f
            btnState = true

            selected = arrayListOf()
        }

        // tags is replaced even when nothing is checked, which leaves it empty and stops both
        // buttons from sending a filter.
        tags = selectedTag
    }

    /**
     * getRegion is called before observing. The observer reads body indices 0 to 7, so the
     * response must hold at least eight entries.
     */
    private fun initObserve() {
        vm.getRegion()
        vm.regionResponse.observe(viewLifecycleOwner) {

            binding?.chipC1?.text = it.body[0].name
            binding?.chipC2?.text = it.body[1].name
            binding?.chipC3?.text = it.body[2].name
            binding?.chipC4?.text = it.body[3].name
            binding?.chipC5?.text = it.body[4].name
            binding?.chipC6?.text = it.body[5].name
            binding?.chipC7?.text = it.body[6].name
            binding?.chipC8?.text = it.body[7].name

        }

    }


    private fun sendRegion() {

        // Navigates only when tags is non-empty and btnState is true. With no tags it shakes the
        // button and vibrates instead.
        binding?.btnDone?.setOnClickListener {
            if (tags.isNotEmpty()) {
                if (btnState){
                    DiscoverFragment.selected = true
                    setState = true

                    bundle.putStringArrayList("filtered", tags)
                    DiscoverFragment.dataList = tags
                    DiscoverFragment.regionSize = regionsSize
                    DiscoverFragment.regionName = regionsName

                    bundle.putString("size", regionsSize)
                    bundle.putString("name", regionsName)
                    activity?.let { activity ->
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                            R.id.navigation_discover,
                            bundle
                        )
                    }
                }


            } else {
                animateButton(it)
                vibrate()
            }

       }

        // Has three outcomes: with tags and btnState set, it acts like the done button and also
        // clears btnState. With tags but btnState cleared, it returns to tab 4 with no bundle.
        // With no tags, it returns to tab 4 and clears selectedNearby.
        binding?.ivBackFilter?.setOnClickListener {
            if (tags.isNotEmpty()) {
                if (btnState){
                    DiscoverFragment.selected = true
                    DiscoverFragment.dataList = tags
                    DiscoverFragment.regionSize = regionsSize
                    DiscoverFragment.regionName = regionsName
                    setState = true
                    btnState = false
                    bundle.putStringArrayList("filtered", tags)
                    bundle.putString("size", regionsSize)
                    bundle.putString("name", regionsName)

                    activity?.let { activity ->
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                            R.id.navigation_discover,
                            bundle
                        )
                    }

                }else{
                    DiscoverFragment.selectedTabId = 4
                    activity?.let { activity ->
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                            R.id.navigation_discover
                        )
                    }
                    // tags is non-empty in this branch, so this sets setState to true.
                    setState = tags.isNotEmpty()
                }

            } else {

                activity?.let { activity ->
                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                        R.id.navigation_discover
                    )
                }
                // tags is empty here, so setState becomes false.
                setState = tags.isNotEmpty()
                DiscoverFragment.selectedTabId = 4
                DiscoverFragment.selectedNearby = false


            }
        }
    }

    /**
     * Makes chipC1 exclusive with the others. Clicking C1 unchecks C2 to C8, and clicking any
     * other chip unchecks C1. Each uncheck fires the checked listener again.
     */
    private fun setSelectedChip() {

        // This runs before selectedChipsPreferens, so C1 is checked again afterwards if its id is
        // in selected.
        binding?.chipC1?.isChecked = false
        binding?.chipC1?.setOnClickListener {

            binding?.chipC2?.isChecked = false
            binding?.chipC3?.isChecked = false
            binding?.chipC4?.isChecked = false
            binding?.chipC5?.isChecked = false
            binding?.chipC6?.isChecked = false
            binding?.chipC7?.isChecked = false
            binding?.chipC8?.isChecked = false


        }

        binding?.chipC2?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }
        binding?.chipC3?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }
        binding?.chipC4?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }
        binding?.chipC5?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }

        binding?.chipC6?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }

        binding?.chipC7?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }

        binding?.chipC8?.setOnClickListener {

            binding?.chipC1?.isChecked = false

        }




    }

    /**
     * Moves the view 10 px on both axes. CycleInterpolator(3f) makes it swing three times over 500
     * ms and end back at its start position.
     */
    private fun animateButton(view: View?) {
        val animator = view?.animate()
            ?.translationX(10f)
            ?.translationY(10f)
            ?.setInterpolator(CycleInterpolator(3f)) // Yaylanma efekti için

        animator?.setDuration(500)
        animator?.start()
    }

    private fun vibrate() {
        // Both calls vibrate for 500 ms. VibrationEffect is used only on API 26 and above.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(500) // Eski sürümlerde vibrate metodu kullanılıyor
        }
    }

    /**
     * Replaces the stored "selected_id_list" with the given ids, then checks each matching chip.
     * Duplicates are dropped by the HashSet, and ids not found in the group are skipped. An empty
     * list stores an empty set and checks nothing.
     */
    private fun selectedChipsPreferens(selectedId: ArrayList<Int>) {

        val sharedPreferences = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        editor?.remove("selected_id_list")

        val selectedChipsIds: MutableSet<Int> =
            HashSet()

        for (id in selectedId) {
            selectedChipsIds.add(id)
        }

        // Ids are saved as strings because SharedPreferences stores string sets, not int sets.
        editor?.putStringSet("selected_id_list", selectedChipsIds.map { it.toString() }.toSet())

        editor?.apply()

        for (id in selectedChipsIds) {
            val chip = binding?.chipGroup?.findViewById<Chip>(id)
            chip?.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once binding is null, the ?. calls in the remaining click handlers do nothing.
        binding = null

    }

    override fun onResume() {
        super.onResume()
        // Updated on each resume and pause, so MainActivity.screenStatus always reflects whether
        // this screen is in the foreground.
        MainActivity.screenStatus = "FilterFragment-In"
    }
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "FilterFragment-Out"
    }



}
