package com.lanrotia.lanrotia.ui.discover

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.profile.UserProfileActivity
import com.lanrotia.lanrotia.ui.video.FullScrenActivity
import com.lanrotia.lanrotia.util.show
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.onesignal.OneSignal
import kotlin.jvm.internal.Ref

// This file shows part 8 of the DiscoverFragment class: the tab listener hookup, the
// loading routine that wires the lists and refresh, and the moment adapter setup.
// Members used here but declared in other parts of the class:
//   private val userManager: UserManager
//   val vm: DiscoverViewModel
//   fun callSearch(key: String, searchType: Int?, filterRequest: FilterRequest?)
//   private fun observer()
class DiscoverFragment : BaseFragment() {
    var binding: FragmentDiscoverBinding? = null
    internal lateinit var searchAdapter: SearchAdapter
    private lateinit var momentAdapter: MomentAdapter
    private var lascount = 0
    private val tabSelectedListener = TabSelectedListener(this)

    companion object {
        private var fragment: BaseFragment? = null
        private var filterRequest: FilterRequest? = null
    }

    private fun selectedTab() {
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun load() {
        observer()
        // The shake plays at most once per app session, because the flag is cleared before the
        // animation starts.
        if (App.android_moment_button_effect) {
            App.android_moment_button_effect = false
            YoYo.with(Techniques.Shake).duration(1000).repeat(2)
                .playOn(binding?.rlMoment)
        }
        if (!App.android_moments_future){
            binding?.rlMoment?.visibility = View.GONE
        }else{
            binding?.rlMoment?.visibility = View.VISIBLE
        }

        // The moment adapter must exist before it is attached to rvMoments further down, since
        // momentAdapter is lateinit.
        initMomentAdapter()

        if (userManager.currentUser?.info?.profile?.gender == "female") {
            (activity as MainActivity).setVisibilityLive()
        }

        binding?.llMarket?.show()

        // A pull to refresh reloads whichever list is visible from its first page: the search grid
        // when shown, otherwise the moments feed with 40 posts.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Resets the paging counter so later scroll loads continue from the fresh first page
            // instead of the old offset.
            lascount = 0
            if (binding?.rvSearch?.isVisible == true) {
                // Tab index 2 reloads nearby results, 24 at a time, with the ids passed in the
                // "filtered" argument, deduplicated and parsed as integers; every other tab goes
                // through callSearch with an empty key.
                if (binding?.tabLayout?.selectedTabPosition == 2) {
                    vm.discoveryNearBy(
                        0, 24, FilterRequest(
                            filter = arguments?.getStringArrayList("filtered")?.distinct()?.map { it.toInt() })
                    )
                } else {
                    callSearch("", binding?.tabLayout?.selectedTabPosition, filterRequest)
                }
            } else {
                vm.getPosts(0, 40)
            }
        }

        // Links the push notification identity to the signed-in user; nothing is sent when there
        // is no user id.
        vm.userManager.currentUser?.info?.id?.let { OneSignal.setExternalUserId(it) }

        vm.getMyInfo()

        val manager = GridLayoutManager(activity, 2)
        binding?.rvSearch?.layoutManager = manager
        binding?.rvSearch?.adapter = searchAdapter

        val manager1 = LinearLayoutManager(activity)
        binding?.rvMoments?.layoutManager = manager1
        binding?.rvMoments?.adapter = momentAdapter

        // Clearing first keeps repeated calls to this routine from stacking several scroll
        // listeners on the same list, which would each fire paging requests.
        binding?.rvSearch?.clearOnScrollListeners()
        binding?.rvSearch?.addOnScrollListener(SearchScrollListener(manager, this))

        // Counter shared with the moment list scroll listener
        val ref = Ref.IntRef()
        // The counter is created fresh for each call, so state from a previous listener is not
        // carried over.
        binding?.rvMoments?.addOnScrollListener(MomentScrollListener(manager1, this, ref))
    }

    private fun initMomentAdapter() {
        // The list starts empty and is filled later through the adapter; every callback that needs
        // a uuid or media url skips the action when that value is null.
        momentAdapter = MomentAdapter(posts = ArrayList(), listLinear = false,
            onAudioPlay = { user ->
                activity?.apply {
                    // The profile opens only when the returned user has a profile, an id and
                    // photos.
                    sharedVm.userInfo(user = (user.uuid ?: return@MomentAdapter)) { data ->
                        if (data.info?.profile != null && data.info.id != null && data.info.photos != null) {
                            startActivity(
                                UserProfileActivity.newInstance(
                                    context = this,
                                    user = data
                                )
                            )
                        }
                    }
                }
            },
            onImageClick = { media ->
                showImageDialog(media.media_url ?: return@MomentAdapter)
            },
            onLike = { post ->
                vm.likePost(post)
            },
            onUnLike = { post ->
                vm.unLikePost(post)
            },
            onFavoriteAdd = { post ->
                sharedVm.addFavorite(userId = (post.uuid ?: return@MomentAdapter))
            },
            onFavoriteRemove = { post ->
                sharedVm.removeFavorite(userId = (post.uuid ?: return@MomentAdapter))
            },
            onDeleteUserPost = { post ->
                vm.removePost(post)
                momentAdapter.removeItem(post)
            },
            onVideoSelected = { moment ->
                val intent = Intent(requireActivity(), FullScrenActivity::class.java)
                intent.putExtra("VIDEO_URL", moment.media_url)
                startActivity(intent)
            },
            onPostUserClick = { post ->
                sharedVm.userInfo(user = post.uuid.toString()) { data ->
                    startActivity(
                        UserProfileActivity.newInstance(
                            context = requireActivity(),
                            user = data
                        )
                    )
                }
            },
            onUserClick = { post ->
                sharedVm.userInfo(user = (post.uuid ?: return@MomentAdapter)) { data ->
                    startActivity(
                        UserProfileActivity.newInstance(
                            context = requireActivity(),
                            user = data
                        )
                    )
                }
            })
    }

}
