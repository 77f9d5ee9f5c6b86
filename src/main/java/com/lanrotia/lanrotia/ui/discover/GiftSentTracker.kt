package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.json.JSONObject

/**
 * Gönderilen hediyeyi analiz etmek için izleme yapılan lambda.
 * Bu, hediye gönderildiğinde yapılacak işlemleri tanımlar.
 * Bu işlemler analiz için gerekli verileri gönderir.
 */
val giftSentTracker: (Gifts) -> Unit = { _ ->
    // Hediye gönderildiğinde analiz için gerekli verileri oluştur.
    val jsonObject = JSONObject().apply {
        // Hediye türünü belirten anahtar-değer çifti ekliyoruz.
        put("Gift Type", "Profile")
    }

    // Mixpanel entegrasyonu kullanılarak olay izleme işlemi yapılıyor
    MainActivity.mp?.track("Send Gift", jsonObject)
}
