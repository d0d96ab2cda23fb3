package com.vk.sslpinning.network.okhttp.utils

import android.os.Looper
import com.vk.log.L
import com.vk.sslpinning.PinningTrustManager
import okhttp3.OkHttpClient

// Installs the provider's socket factory and trust manager; failures are only logged
fun OkHttpClient.Builder.applySslPinning(provider: PinningTrustManager) : OkHttpClient.Builder {
    // Only logs on the main thread; the call still proceeds.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        L.error("error! don't call from main thread!")
    }
    try {
        sslSocketFactory(provider.getSocketFactory(), provider)
    } catch (e: Exception) {
        // On failure the builder is returned without pinning, so the client uses default trust.
        L.exception(e)
    }
    return this
}
