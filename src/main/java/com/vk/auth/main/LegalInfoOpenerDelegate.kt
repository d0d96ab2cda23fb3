package com.vk.auth.main

import android.content.Context
import android.net.Uri
import com.vk.superapp.bridges.SuperappBridges

/**
 * Opens the links of a legal text through [SuperappBridges.linksBridge]. The service keys of the
 * text ("service_terms", "service_policy", as [com.vk.auth.terms.TermsControllerNew] names them)
 * stand for the terms and privacy URLs last given to [setLinks]; any other link is a URL itself.
 */
class LegalInfoOpenerDelegate(private val context: Context) {

    private var termsUrl: String? = null
    private var privacyUrl: String? = null

    /**
     * Custom links are written into the text with their own URLs (see [TermsTextDelegate]), so
     * they reach [open] as URLs and need no lookup here.
     */
    fun setLinks(termsUrl: String?, privacyUrl: String?, customLinkProvider: (() -> List<TermsLink>)?) {
        this.termsUrl = termsUrl
        this.privacyUrl = privacyUrl
    }

    /**
     * A service key whose URL is not set opens nothing.
     */
    fun open(link: String) {
        val url = when (link) {
            SERVICE_TERMS -> termsUrl
            SERVICE_POLICY -> privacyUrl
            else -> link
        }
        if (!url.isNullOrEmpty()) {
            openLink(url)
        }
    }

    fun openLink(url: String) {
        SuperappBridges.linksBridge.openLink(context, Uri.parse(url))
    }

    private companion object {
        const val SERVICE_TERMS = "service_terms"
        const val SERVICE_POLICY = "service_policy"
    }
}
