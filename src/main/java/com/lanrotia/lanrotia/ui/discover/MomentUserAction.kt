package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.PostsResponse
import com.lanrotia.lanrotia.data.response.User

/**
 * Gönderi kullanıcısıyla ilgili işlemleri gerçekleştiren bir Lambda sınıfı.
 * Kullanıcıyı engelleme veya engeli kaldırma gibi işlemleri yönetir.
 *
 * @property post Kullanıcıyla ilgili gönderi nesnesi
 * @property fragment DiscoverFragment örneği
 */
class MomentUserAction(
    private val post: PostsResponse.Post,  // Kullanıcının engellemek istediği gönderi
    private val fragment: DiscoverFragment   // UI işlemleri için kullanılacak fragment
) : (User) -> Unit {                          // User parametresi alacak bir fonksiyon

    /**
     * Verilen kullanıcı bilgisini alan ve ilgili işlemleri gerçekleştiren fonksiyon.
     */
    override fun invoke(it: User) {
        // Kullanıcı bilgisi yoksa işlem yapılmaz
        it.info?.let { data ->
            // Kullanıcı bilgisi 'profileChooseView' fonksiyonuna aktarılıyor
            fragment.profileChooseView(
                data,
                post.user_name.toString(),  // Gönderiyi yapan kullanıcının adı
                data.isBlocked,  // Kullanıcı engellenmiş mi?
                "Moments",  // Bu işlemi kimin tetiklediğini belirtiyoruz
                post.id ?: 0,  // Gönderi ID'si, yoksa 0 olarak işleme alınıyor
                PostBlockAction(data, post, fragment)  // Engelleme işlemi için gerekli bilgileri aktarıyoruz
            )
        }
    }
}
