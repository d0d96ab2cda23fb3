/*
 * Binds an info cell's description, appending an optional domain in a theme colour. Without a
 * domain only the description is shown. With one, binding waits for the pre-draw callback. It then
 * measures whether "description · domain" fits in collapsedLines at the view's width. If so, it
 * keeps the domain on the same line with collapsedLines. Otherwise it puts the domain on its own
 * line and uses expandedLines.
 */
package com.vk.auth.modal.base

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.vk.auth.common.AuthColorIds
import com.vk.auth.ui.TextFitUtils
import com.vk.core.extensions.getAttrColor
import com.vk.core.extensions.runOnPreDraw

class DomainViewHolder(private val parent: ViewGroup) : InfoCellViewHolder(parent) {

    private val textFitter by lazy { TextFitUtils }

    fun bindDomain(scope: InfoCell.InfoDomainCell, isUiLocked: Boolean) {
        bind(scope, isUiLocked)
        if (scope.domain == null) {
            descriptionView.text = scope.description
        } else {
            // Measurement happens inside this callback because descriptionView.width is zero until
            // the view has been laid out.
            descriptionView.runOnPreDraw {
                val singleLineText = "${scope.description} · ${scope.domain}"
                // The fit is tested on plain text with the view's own paint. For example, if "Shop
                // · shop.example" wraps past collapsedLines, the else branch puts the domain on
                // its own line.
                if (textFitter.fitsInLines(
                        text = singleLineText,
                        maxLines = collapsedLines,
                        maxWidthPx = descriptionView.width.toFloat(),
                        preparedPaint = descriptionView.paint
                    )
                ) {
                    val textWithDomain = buildSpannedText(
                        description = scope.description,
                        domain = scope.domain,
                        separator = " · "
                    )
                    // setLines fixes the height to exactly this many lines, and maxLines caps the
                    // text at the same count.
                    descriptionView.setLines(collapsedLines)
                    descriptionView.maxLines = collapsedLines
                    descriptionView.text = textWithDomain
                } else {
                    val textWithDomain = buildSpannedText(
                        description = scope.description,
                        domain = scope.domain,
                        separator = "\n"
                    )
                    descriptionView.setLines(expandedLines)
                    descriptionView.maxLines = expandedLines
                    descriptionView.text = textWithDomain
                }
            }
        }
    }

    private fun buildSpannedText(
        description: String,
        domain: String,
        separator: String
    ): CharSequence {
        return SpannableStringBuilder().apply {
            append(description)
            append(separator)
            append(domain)
            // The span runs from the end of the description to the end of the text, so the
            // separator is coloured along with the domain. For example, with description "Shop"
            // the span starts at index 4.
            setSpan(
                ForegroundColorSpan(parentContextLabel),
                description.length,
                length,
                0
            )
        }
    }

    /**
     * The colour is resolved lazily from the parent's theme on first use and then cached for the
     * life of this holder.
     */
    private val parentContextLabel by lazy { parent.context.getAttrColor(AuthColorIds.domainColor) }
}
