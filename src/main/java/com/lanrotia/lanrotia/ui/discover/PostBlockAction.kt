package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.PostsResponse

/**
 * Gönderi engelleme işlemlerini yöneten bir Lambda sınıfı.
 * Belli bir gönderi için bir kullanıcıyı engelleme veya engeli kaldırma fonksiyonlarını uygular.
 *
 * @property data Gönderi sahibinin bilgilerini içeren Info nesnesi
 * @property post Gönderi sahibine ait PostsResponse.Post nesnesi
 * @property fragment DiscoverFragment örneği
 */
class PostBlockAction(
    private val data: Info,
    private val post: PostsResponse.Post,
    private val fragment: DiscoverFragment
) : (String) -> Unit { // Parametre olarak seçilen işlemin adı alınır

    /**
     * Only the "block" choice acts; any other string is ignored.
     */
    override fun invoke(it: String) {
        if (it == "block") { // Eğer "block" durumu seçilirse
            // Kullanıcı engellenmişse, engeli kaldır
            if (data.isBlocked) {
                // Unblocking does not reload posts, while blocking reloads the first 40 from
                // offset 0 whether or not a uuid was present.
                post.uuid?.let { userId ->
                    fragment.sharedVm.unblockUser(userId)  // Engeli kaldır
                }
            } else {
                // Kullanıcıyı engelle
                post.uuid?.let { userId ->
                    fragment.sharedVm.blockUser(userId)  // Engelle
                }
                // Gönderilerin güncellenmesi
                fragment.vm.getPosts(0, 40)  // Gönderileri yükle
            }
        }
    }
}
