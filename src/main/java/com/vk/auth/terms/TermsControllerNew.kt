/*
 * Wires a legal-notes TextView to TermsTextLinker so that its HTML text gets clickable links. The
 * two service keys route to the presenter, and any other URL opens through
 * LegalInfoOpenerDelegate. The view is attached in init before the default text is set. clearLinks
 * detaches the view, after which setText no longer changes it.
 */
package com.vk.auth.terms

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.core.util.createLazy
import com.vk.palette.PaletteColors

internal class TermsControllerNew(
    private val presenter: TermsPresenter,
    legalNotesView: TextView,
    buttonText: String = "",
    underlineLinks: Boolean = true,
    @ColorInt private val linksColor: Int = Color.TRANSPARENT,
    private var textProvider: ((String) -> String)? = null
) {

    private val appContext: Context = legalNotesView.context.applicationContext
    /**
     * The opener is built only on the first click on a link that is not a service key.
     */
    private val legalInfoOpener: Lazy<LegalInfoOpenerDelegate> =
        createLazy { LegalInfoOpenerDelegate(appContext) }
    private val termsTextLinker = TermsTextLinker(
        underlineLinks,
        linksColor,
        PaletteColors.resolveColor(AuthColorIds.linkPressedBackground)
    ) { url ->
        // Service keys open the presenter's own screens, anything else is treated as a link
        when (url) {
            "service_terms" -> presenter.openTerms()
            "service_policy" -> presenter.openPolicy()
            else -> legalInfoOpener.value.openLink(url)
        }
    }

    /**
     * Attaching must come first, since the linker ignores text while no view is attached.
     */
    init {
        termsTextLinker.attachTo(legalNotesView)
        setDefaultText(buttonText)
    }

    fun clearLinks() {
        termsTextLinker.clearSpans()
    }

    fun setText(@StringRes baseText: Int, buttonText: String) {
        // When a textProvider is given, it replaces the string resource entirely, so baseText is
        // then ignored.
        val text = textProvider?.invoke(buttonText) ?: appContext.getString(baseText, buttonText)
        termsTextLinker.setHtmlText(text)
    }

    fun setDefaultText(buttonText: String) {
        setText(AuthStrings.legalNotesWithButton, buttonText)
    }

    companion object
}
