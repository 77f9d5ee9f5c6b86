/*
 * Fills the profile photo slider from an images response, keeping the profile image first. It
 * rebuilds the fragment's freeImages list, and falls back to the profile image alone when nothing
 * is collected.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.Images
import com.lanrotia.lanrotia.data.response.ImagesResponse
import com.lanrotia.lanrotia.util.widget.LinePagerIndicatorDecoration

class ImagesResponseHandler(private val fragment: UserProfileFragment) :
    ((ImagesResponse) -> Unit) {
    override fun invoke(response: ImagesResponse) {
        // Clears the slider before the list is rebuilt.
        fragment.imagesSliderAdapter.updateUrl(listOf())
        if (response.body != null) {
            val imageUrl = fragment.extractIdFromUrl(UserProfileFragment.user.profile?.image.toString())
            val keepImages = response.body
                ?.filter { (it.secureUrl ?: "").contains(imageUrl) }
            // If no response image matches, the profile image is added to freeImages ahead of the
            // response urls.
            if (keepImages != null && keepImages.size == 0) {
                fragment.freeImages.add(UserProfileFragment.user.profile?.image ?: "")
            } else {
                // Each match is removed, and an entry holding the full profile image url is put at
                // the front, so the size is unchanged.
                for (sub in response.body!!.indices) {
                    if (response.body!![sub].secureUrl?.contains(imageUrl) == true) {
                        response.body!!.removeAt(sub)
                        response.body?.add(
                            0,
                            Images().apply {
                                this.secureUrl = UserProfileFragment.user.profile?.image.toString()
                            })
                    }
                }
            }
            // Removing before adding moves a url that is already present to the end, instead of
            // adding it twice.
            response.body!!.forEach {

                if (it.secureUrl != null) {
                    fragment.freeImages.remove(it.secureUrl ?: "")
                }

                fragment.freeImages.add(it.secureUrl ?: "")
            }
            fragment.imagesSliderAdapter.updateUrl(fragment.freeImages)
            fragment.binding?.rvPhotos?.addItemDecoration(LinePagerIndicatorDecoration())
        }

        if (fragment.freeImages.size == 0) {
            fragment.freeImages.add(UserProfileFragment.user.profile?.image ?: "")
            fragment.imagesSliderAdapter.updateUrl(fragment.freeImages)
            fragment.binding?.rvPhotos?.addItemDecoration(LinePagerIndicatorDecoration())
        }
    }

}
