package com.vk.auth.main

import android.content.Context
import androidx.annotation.StringRes
import com.vk.auth.common.AuthStrings
import com.vk.auth.internal.AuthLibBridge

class TermsTextDelegate(
    @StringRes private val termsCustomRes: Int = 0,
    @StringRes private val termsCustomSingleRes: Int = 0,
    @StringRes private val defaultTermsRes: Int = 0
) {

    private var linksProvider: () -> List<TermsLink> = AuthLibBridge.authModel.getTermsLinks()

    private fun formatLinks(how: (TermsLink) -> String): ArrayList<String> {
        // The provider is called on every use, so each call reflects its current list.
        return linksProvider().map {
            String.format("""<a href=%s>%s</a>""", it.url, how(it))
        }.toCollection(ArrayList())
    }

    /**
     * @return All the links provided for the terms in nominative case.
     */
    fun getNominativeLinks(): List<String> = formatLinks { it.nominativeCaseName }

    /**
     * Returns completed terms text of user agreement.
     * @param context context for loading string resources
     * @param buttonText text of the authentication button
     * @return terms text
     */
    fun getTermsText(context: Context, buttonText: String): String {
        // With no links the default text takes only the button text; otherwise the accusative
        // forms are substituted.
        return if (hasCustomLinks()) {
            val links = formatLinks { it.accusativeCaseName }
            // Two or more links: all but the last are comma-joined, then the last goes in its own
            // slot. For links A, B, C the arguments are "A, B" and C.
            if (links.size > 1) {
                val allExceptLast = links.dropLast(1).joinToString()
                context.getString(termsCustomRes, buttonText, allExceptLast, links.last())
            } else {
                // Only reached with exactly one link, since hasCustomLinks guarantees the list is
                // non-empty.
                context.getString(termsCustomSingleRes, buttonText, links.first())
            }
        } else {
            context.getString(defaultTermsRes, buttonText)
        }
    }

    /**
     * @return true if there are any links set for terms, otherwise false
     */
    fun hasCustomLinks(): Boolean = linksProvider().isNotEmpty()

    /**
     * Replaces the provider taken from AuthLibBridge at construction for all later calls.
     */
    fun setLinksProvider(customLinkProvider: () -> List<TermsLink>) {
        linksProvider = customLinkProvider
    }

    companion object Factory {
        fun create(): TermsTextDelegate {
            return TermsTextDelegate(
                termsCustomRes = AuthStrings.termsCustom,
                termsCustomSingleRes = AuthStrings.termsCustomSingle,
                defaultTermsRes = AuthStrings.termsDefault
            )
        }
    }

}
