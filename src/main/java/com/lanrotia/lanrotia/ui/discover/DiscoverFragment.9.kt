package com.lanrotia.lanrotia.ui.discover

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.launch

// This file is an excerpt of DiscoverFragment. It holds the search-calling code,
// the observer removal, the nearby search and the billing and validation observers.
// Members used here but declared in other parts of the class:
//   val vm: DiscoverViewModel
//   val billingVm: BillingViewModel
//   fun feedUpdateUser(newUserList: List<Info>)
//   companion members scroll and streamInfo
class DiscoverFragment : BaseFragment() {
    private var binding: FragmentDiscoverBinding? = null
    private val searchAdapter = SearchAdapter()
    private var newResponseObserver: Observer<SearchResponse>? = null
    private var popularResponseObserver1: Observer<SearchResponse>? = null
    private var popularResponseObserver2: Observer<SearchResponse>? = null
    private var forYouResponseObserver: Observer<SearchResponse>? = null
    companion object {
        private var filterRequest: FilterRequest? = null
        private var fragment: BaseFragment? = null
    }


    /**
     * Any earlier search observer is detached before a new one attaches, so a response for the
     * previous tab cannot also rewrite the list. A searchType other than 0, 1 or 3, including
     * null, only detaches observers and starts no request.
     */
    private fun callSearch(key: String?, searchType: Int?, filterRequest: FilterRequest?) {
        removeObservers()
        when (searchType) {
            0 -> {
                // Only status, callType, gender and regionIds are copied. A null filterRequest
                // gives a request with all four fields null.
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryNew(0, 24, request)
                // The observer is kept in a field so the next callSearch can remove it through
                // removeObservers.
                newResponseObserver = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.GONE

                    // When scroll is set, the users are appended as the next page and scroll is
                    // cleared. Otherwise the feed is replaced. An empty page while scrolling
                    // leaves the current list as it is, while an empty first load clears it.
                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }
                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                // The observer is bound to viewLifecycleOwner, so LiveData also drops it when the
                // view is destroyed.
                vm.newResponse.observe(viewLifecycleOwner, newResponseObserver!!)
            }
            1 -> {
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryPopular(0, 24, request)
                popularResponseObserver1 = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.GONE
                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }

                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                vm.popularResponse.observe(viewLifecycleOwner, popularResponseObserver1!!)
            }
            3 -> {
                val request = FilterRequest(
                    filterRequest?.status,
                    filterRequest?.callType,
                    filterRequest?.gender,
                    filterRequest?.regionIds,
                )
                vm.discoveryForYou(0, 24, request)
                forYouResponseObserver = Observer {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    binding?.rlEmptySearch?.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
                    it.body?.users?.let { users ->
                        binding?.rvSearch?.visibility = View.VISIBLE
                        if (users.isEmpty()) {
                            if (!scroll)
                                feedUpdateUser(arrayListOf())
                        } else if (scroll) {
                            searchAdapter.addUsers(users)
                            scroll = false
                        } else {
                            feedUpdateUser(users)
                        }
                    } ?: run {
                        binding?.rvSearch?.visibility = View.VISIBLE
                        feedUpdateUser(arrayListOf())
                    }

                }
                vm.forYouResponse.observe(viewLifecycleOwner, forYouResponseObserver!!)
            }
        }
    }

    /**
     * Each observer is removed only from the LiveData it was attached to. Null fields are skipped,
     * so this is harmless before the first search.
     */
    private fun removeObservers() {
        if (newResponseObserver != null)
            vm.newResponse.removeObserver(newResponseObserver!!)
        if (popularResponseObserver1 != null) vm.popularResponse.removeObserver(
            popularResponseObserver1!!
        )
        if (popularResponseObserver2 != null) vm.popularResponse.removeObserver(
            popularResponseObserver2!!
        )
        if (forYouResponseObserver != null) vm.forYouResponse.removeObserver(forYouResponseObserver!!)
    }


    /**
     * The companion filterRequest is read here, not a parameter, so the last saved filter applies.
     * Its status, callType and gender are converted with toString, which turns a null field into
     * the text "null". The region ids always come from regions.
     */
    private fun nearBySearch(regions: FilterRequest) {
        var request = regions
        // The saved filter's values are sent as strings together with the given regions
        if (filterRequest != null) {
            request = FilterRequest(
                filterRequest?.status.toString(),
                filterRequest?.callType.toString(),
                filterRequest?.gender.toString(),
                regions.regionIds
            )
        }
        // This observer is not stored, so removeObservers does not detach it.
        vm.discoveryNearBy(0, 24, request)
        vm.nearByResponse.observe(viewLifecycleOwner, Observer {
            binding?.swipeRefreshLayout?.isRefreshing = false
            binding?.rlEmptySearch?.visibility = View.GONE
            it.body?.users?.let { users ->
                binding?.rvSearch?.visibility = View.VISIBLE
                // Unlike callSearch, an empty page is not special-cased. While scrolling it is
                // appended, and otherwise it replaces the feed.
                if (scroll) {
                    searchAdapter.addUsers(users)
                    scroll = false
                } else {
                    feedUpdateUser(users)
                }
            } ?: run {
                binding?.rvSearch?.visibility = View.VISIBLE
                feedUpdateUser(arrayListOf())
            }
        }
        )
    }

    // ==================================OBSERVER METHODS=============================================
    private fun collectBillingEvent() {
        // flowWithLifecycle pauses collection below STARTED and resumes on return, so billing
        // events are not handled while the fragment is in the background. The launch is scoped to
        // the view and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            billingVm.billingEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(billingEventCollector(this@DiscoverFragment))
        }
    }


    private fun observeValidate() {
        billingVm.purchaseHistoryValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Loading -> {
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                }
                is BaseListUiState.Success -> {
                    // The success dialog is shown when isStream is false or null, and is not shown
                    // while streaming.
                    if (streamInfo.isStream != true) {
                        showDialog(getString(R.string.app_name),
                            getString(R.string.text_error_success_validation)) {
                            validationDialogAction(this).invoke()
                        }
                    }
                }
                else -> {}
            }
        }

        billingVm.purchaseBaseValidation.observe(viewLifecycleOwner) {
            when (it) {
                is BaseListUiState.Loading -> {
                }
                is BaseListUiState.Empty -> {
                }
                is BaseListUiState.Error -> {
                    // The error body is read as UTF-8 text. A null anywhere in the chain passes
                    // null to handleObserveError.
                    handleObserveError(it.message?.response()?.errorBody()?.source()?.readUtf8())
                }
                is BaseListUiState.Success -> {
                        // The pending validation request is cleared as soon as validation
                        // succeeds, before the dialog is shown.
                        buyValidationRequest = null
                        showDialog(getString(R.string.app_name),
                            getString(R.string.text_error_success_validation)) {
                            validationBaseDialogAction(this).invoke()
                        }

                }
                else -> {}
            }
        }
    }

}
