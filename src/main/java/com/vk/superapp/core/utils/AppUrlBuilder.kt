package com.vk.superapp.core.utils

import android.net.Uri
import com.vk.api.sdk.ApiHostConfig

object AppUrlBuilder {

    private const val PARAM_REF = "ref"

    /**
     * The address of a mini app: its own [webUrl] when it has one, else its page on the
     * configured host ("https://HOST/appID"). A non-empty [ref] is added as the "ref" parameter.
     */
    @JvmStatic
    fun buildUrl(webUrl: String?, appId: Long, ref: String?): String {
        val baseUrl = if (webUrl.isNullOrEmpty()) "https://${ApiHostConfig.getHost()}/app$appId" else webUrl
        if (ref.isNullOrEmpty()) return baseUrl
        return Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter(PARAM_REF, ref)
            .build()
            .toString()
    }
}
