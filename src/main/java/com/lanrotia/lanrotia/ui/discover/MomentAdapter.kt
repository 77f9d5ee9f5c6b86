/*
 * Binds each post to one row and wires every tap to the callback given for it. A like flips the
 * post object's flag and count, runs the callback and then redraws the like views. A follow flips
 * the flag on every post by the same author and refreshes those rows. Whether a post is the user's
 * own depends on currentUserId, which only updatePosts sets, so rows bound before that call treat
 * no post as own.
 */
package com.lanrotia.lanrotia.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.databinding.ItemMomentBinding
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

/**
 * Moments (posts) list, used by the discover moments panel and by a user's profile. Every callback
 * receives the tapped post; the adapter only updates the like and follow state it shows.
 *
 * With [listLinear] set (a profile, where every post belongs to the shown user) the follow button
 * is not shown.
 */
class MomentAdapter(
    var posts: ArrayList<PostsResponse.Post>,
    private val listLinear: Boolean,
    private val onAudioPlay: (PostsResponse.Post) -> Unit,
    private val onImageClick: (PostsResponse.Post) -> Unit,
    private val onLike: (PostsResponse.Post) -> Unit,
    private val onUnLike: (PostsResponse.Post) -> Unit,
    private val onFavoriteAdd: (PostsResponse.Post) -> Unit,
    private val onFavoriteRemove: (PostsResponse.Post) -> Unit,
    private val onDeleteUserPost: (PostsResponse.Post) -> Unit,
    private val onVideoSelected: (PostsResponse.Post) -> Unit,
    private val onPostUserClick: (PostsResponse.Post) -> Unit,
    private val onUserClick: (PostsResponse.Post) -> Unit,
    private val onGiftClick: (PostsResponse.Post) -> Unit = {}
) : RecyclerView.Adapter<MomentAdapter.ViewHolder>() {

    /**
     * Id of the signed-in user, taken from the UserManager handed to updatePosts; posts with this
     * uuid can be removed and their author is not offered to follow.
     */
    private var currentUserId: String? = null

    inner class ViewHolder(private val binding: ItemMomentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(post: PostsResponse.Post) {
            // Any media type beginning with video, such as video/mp4, counts as a video.
            val isVideo = post.media_type?.startsWith("video") == true
            val isOwnPost = post.uuid != null && post.uuid == currentUserId

            // Images are cleared first, so a recycled row never shows the previous post's picture
            // while loading or when the new URL is null.
            binding.ivProfile.setImageDrawable(null)
            post.profile_photo_url?.let { binding.ivProfile.loadUrl(it) }
            binding.tvName.text = post.user_name ?: ""
            if (post.age != null) {
                binding.tvNameTwo.text = post.age.toString()
                binding.tvNameTwo.show()
            } else {
                binding.tvNameTwo.notShow()
            }
            binding.tvDate.text = post.toTimeAgo()
            if (post.content.isNullOrEmpty()) {
                binding.tvDesc.notShow()
            } else {
                binding.tvDesc.text = post.content
                binding.tvDesc.show()
            }

            // Videos show a frame of the clip under the overlay and open full screen; they are
            // not played inside the list.
            binding.ivImage.setImageDrawable(null)
            post.media_url?.let { binding.ivImage.loadUrl(it) }
            // The video view stays hidden on every bind.
            binding.videoView.notShow()
            if (isVideo) {
                binding.ivOverlay.show()
                binding.ivToBig.show()
            } else {
                binding.ivOverlay.notShow()
                binding.ivToBig.notShow()
            }

            bindLike(post)

            // Own posts offer removal and never follow. Other posts show follow unless listLinear
            // is set.
            if (isOwnPost) {
                binding.llRemove.show()
                binding.llFollow.notShow()
            } else {
                binding.llRemove.notShow()
                if (listLinear) binding.llFollow.notShow() else binding.llFollow.show()
            }
            binding.tvFollow.text = binding.root.context.getString(
                if (post.is_followed == true) R.string.text_unFollow_user else R.string.text_follow_user
            )

            // Tapping the photo calls onAudioPlay, tapping the name calls onUserClick and tapping
            // the dots calls onPostUserClick.
            binding.ivProfile.setOnClickListener { onAudioPlay(post) }
            binding.tvName.setOnClickListener { onUserClick(post) }
            binding.ivDots.setOnClickListener { onPostUserClick(post) }
            binding.llGift.setOnClickListener { onGiftClick(post) }
            binding.ivImage.setOnClickListener {
                // Image taps split by media type, while the expand icon always opens the video.
                if (isVideo) onVideoSelected(post) else onImageClick(post)
            }
            binding.ivToBig.setOnClickListener { onVideoSelected(post) }

            binding.llLike.setOnClickListener {
                if (post.is_liked == true) {
                    post.is_liked = false
                    // The count is adjusted locally before the callback and never goes below zero.
                    // A missing count stays 0 when unliked and becomes 1 when liked.
                    post.like_count = ((post.like_count ?: 0) - 1).coerceAtLeast(0)
                    onUnLike(post)
                } else {
                    post.is_liked = true
                    post.like_count = (post.like_count ?: 0) + 1
                    onLike(post)
                }
                // Only the like views are redrawn, not the whole row.
                bindLike(post)
            }

            binding.llFollow.setOnClickListener {
                // A null is_followed counts as not followed, so the first tap follows.
                val follow = post.is_followed != true
                if (follow) onFavoriteAdd(post) else onFavoriteRemove(post)
                // Following is per user, so every post of the same author changes with it.
                posts.forEachIndexed { index, item ->
                    if (item.uuid == post.uuid) {
                        item.is_followed = follow
                        // The tapped row is among those refreshed, which rebinds its follow label
                        // from the updated flag.
                        notifyItemChanged(index)
                    }
                }
            }

            binding.llRemove.setOnClickListener { onDeleteUserPost(post) }
        }

        /**
         * Picks the filled or empty heart and writes the count, treating a missing count as 0.
         */
        private fun bindLike(post: PostsResponse.Post) {
            binding.tvLikeCount.text = (post.like_count ?: 0).toString()
            if (post.is_liked == true) {
                binding.ivLiked.show()
                binding.ivMomentLike.notShow()
            } else {
                binding.ivLiked.notShow()
                binding.ivMomentLike.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(posts[position])
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Replaces the list with the given posts; the user manager tells which of them are the
     * signed-in user's own.
     */
    fun updatePosts(userManager: UserManager, newPosts: List<PostsResponse.Post>) {
        // The id is read on every replace, and addPosts keeps the one taken here.
        currentUserId = userManager.currentUser?.info?.id
        // The list object passed to the constructor is emptied and refilled in place, so a caller
        // holding it sees the new posts too.
        posts.clear()
        posts.addAll(newPosts)
        notifyDataSetChanged()
    }

    /**
     * Appends the next page of posts.
     */
    fun addPosts(newPosts: List<PostsResponse.Post>) {
        val start = posts.size
        posts.addAll(newPosts)
        // Only the appended range is announced: with 10 posts and 5 new ones, positions 10 to 14
        // are inserted.
        notifyItemRangeInserted(start, newPosts.size)
    }

    fun removeItem(post: PostsResponse.Post) {
        // Removes the first post equal to the given one; when none matches, nothing changes.
        val index = posts.indexOf(post)
        if (index != -1) {
            posts.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
