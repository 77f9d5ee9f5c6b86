/*
 * Lets the user find other users by name and shows the results in a two-column grid, where tapping
 * one opens that user's profile and the call action starts a voice call. Text in the name field
 * drives two paths: a debounced flow that asks for autocomplete suggestions shown in the field's
 * dropdown, and the Enter key or search button that run a full search into the grid. Clearing the
 * field reloads the popular list and restores the button's idle look. All results come back as
 * LiveData from DiscoverViewModel and are observed in initObserve, while the click and text
 * listeners are attached in onCreateView after the binding is inflated.
 */
package com.lanrotia.lanrotia.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.SearchRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.databinding.FragmentSearchFilterBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.EditTextContract
import com.lanrotia.lanrotia.util.observeTextChanges
import com.lanrotia.lanrotia.util.okWith
import com.lanrotia.lanrotia.util.show
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFilterFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through safe calls, so a
     * callback that arrives while it is null does nothing.
     */
    private var binding: FragmentSearchFilterBinding? = null
    val vm: DiscoverViewModel by viewModel()

    /**
     * Created once per fragment instance and reused for each new view. A tap fetches full user
     * info by id through sharedVm, stores it in UserProfileFragment and then navigates; if the
     * response has no info, nothing happens. The second callback starts a call tagged
     * "user_search_view".
     */
    private val searchAdapter = SearchAdapter(arrayListOf(), { info ->
        activity?.let { it1 ->
            sharedVm.userInfo(info.id.toString()) { user ->
                user.info?.let { userInfo ->
                    UserProfileFragment.setUser(userInfo)
                    Navigation.findNavController(
                        it1,
                        R.id.nav_host_fragment
                    ).navigate(R.id.userProfileFragment)
                }
            }
        }
    }, { voiceUser, voiceVisitor, soundcutUri ->
        callUser(voiceUser, voiceVisitor, CallInfoRequest("user_search_view", soundcutUri))
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchFilterBinding.inflate(layoutInflater)

        setAdapter()
        setEditTextView()
        searchUser()
        setUserSearch()

        // Loads the first 10 popular users with an empty filter so the grid has content before
        // anything is typed.
        vm.discoveryPopular(0, 10, FilterRequest())
        binding?.ivBackSearch?.setOnClickListener {
            // Navigates to the discover destination rather than popping the back stack.
            findNavController().navigate(R.id.navigation_discover)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls are made here because the observers are bound to viewLifecycleOwner, which
        // exists only once the view has been created.
        observeSearchViewTextChanges()
        initObserve()
    }

    private fun searchUser() {
        // Releasing the Enter key runs a full search for the typed text
        binding?.etName?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if ((binding?.etName?.text?.length ?: 0) > 0) {
                    vm.searchComplete(0, 24, SearchRequest(binding?.etName?.text.toString()))
                    hideKeyboard()
                }
                return@setOnKeyListener true
            } else return@setOnKeyListener false
        }
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun observeSearchViewTextChanges() {
        @Suppress("NAME_SHADOWING")
        binding?.etName?.let { searchView ->
            searchView.observeTextChanges()
                .filter { it.okWith(MINIMUM_SEARCH_LENGTH) }
                .debounce(SEARCH_DEBOUNCE_TIME_IN_MILLISECONDS)
                .distinctUntilChanged()
                .onEach { searchText ->
                    if (searchText.isEmpty()) {
                        binding?.etName?.dismissDropDown()
                        return@onEach
                    } else {
                        vm.searchAutoComplete(SearchRequest(searchText))
                    }
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun setUserSearch() {
        // With text this runs a full search for 24 users; with an empty field it loads 24 popular
        // users, not the 10 loaded on open.
        binding?.btnFilterSearch?.setOnClickListener {
            if ((binding?.etName?.text?.length ?: 0) > 0) {
                hideKeyboard()
                vm.searchComplete(0, 24, SearchRequest(binding?.etName?.text.toString()))
            } else {
                vm.discoveryPopular(0, 24, FilterRequest())
                hideKeyboard()
            }
        }
    }

    private fun initObserve() {
        // Popular results replace the grid; a null body or user list leaves it unchanged.
        vm.popularResponse.observe(viewLifecycleOwner) {
            binding?.rvSearchFilterView?.show()
            it?.body?.users?.let { t ->
                searchAdapter.updateUsers(t)
            }
        }

        vm.searchAutoResponse.observe(viewLifecycleOwner) {
            binding?.rvSearchFilterView?.show()
            // An empty suggestion list clears the grid. Otherwise each response builds a new
            // dropdown adapter and binds a new click listener.
            if (it.body.isEmpty()) {
                searchAdapter.updateUsers(mutableListOf())
            } else {
                val adapter = CustomArrayAdapter(
                    requireContext(),
                    R.layout.item_auto_search,
                    it.body.toTypedArray()
                )
                binding?.etName?.setAdapter(adapter)
                adapter.notifyDataSetChanged()
                binding?.etName?.setOnItemClickListener { adapterView, view, position, id ->
                    val item = adapter.getItem(position)
                    // The chosen suggestion is looked up by uuid. Clearing the text afterwards
                    // fires onTextChanged with empty text, which reloads 10 popular users and
                    // closes the dropdown.
                    binding?.etName?.setText(item?.userName)
                    activity?.let { it1 ->
                        sharedVm.userInfo(item?.uuid.toString()) { user ->
                            user.info?.let { userInfo ->
                                UserProfileFragment.setUser(userInfo)
                                Navigation.findNavController(
                                    it1,
                                    R.id.nav_host_fragment
                                ).navigate(R.id.userProfileFragment)
                            }
                        }
                    }
                    binding?.etName?.setText(null)
                    hideKeyboard()
                }
            }
        }

        vm.searchCompleteResponse.observe(viewLifecycleOwner) {
            binding?.rvSearchFilterView?.show()
            // Unlike autocomplete, an empty full-search result returns early, so the grid keeps
            // its previous users.
            if (it.body?.users?.isEmpty() == true) return@observe
            it.body?.users?.let { t1 ->
                searchAdapter.updateUsers(t1)
            }
        }
    }

    private fun setAdapter() {
        val layoutManager = GridLayoutManager(activity, 2)
        binding?.rvSearchFilterView?.layoutManager = layoutManager
        binding?.rvSearchFilterView?.adapter = searchAdapter
    }

    private fun setEditTextView() {
        // Each change first applies the active button style. Empty text then reverts to the idle
        // style, reloads 10 popular users and closes the dropdown, so the button look follows
        // whether the field has text.
        binding?.etName?.addTextChangedListener(object : EditTextContract() {
            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                binding?.btnFilterSearch?.setBackgroundResource(R.drawable.bg_btn_filter_search_active)
                binding?.btnFilterSearch?.setTextColor(resources.getColor(R.color.white))
                if (s?.isEmpty() == true) {
                    vm.discoveryPopular(0, 10, FilterRequest())
                    binding?.etName?.dismissDropDown()
                    binding?.btnFilterSearch?.setBackgroundResource(R.drawable.bg_btn_filter_search)
                    binding?.btnFilterSearch?.setTextColor(resources.getColor(R.color.pink_three))
                }
            }
        })
    }

    companion object {
        /**
         * Used by the suggestion flow: the length passed to okWith and the debounce pause in
         * milliseconds.
         */
        private const val MINIMUM_SEARCH_LENGTH = 1
        private const val SEARCH_DEBOUNCE_TIME_IN_MILLISECONDS = 500L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, after the view has gone, so callbacks that arrive late find a null
        // binding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen as entered on resume and left on pause through
        // MainActivity.setScreenStatus.
        MainActivity.setScreenStatus("SearchFilterFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("SearchFilterFragment-Out")
    }
}
