/*
 * An X509TrustManager that can also hand out an SSLSocketFactory.
 */
package com.vk.sslpinning

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

interface PinningTrustManager : X509TrustManager {

    fun getSocketFactory(): SSLSocketFactory
}
