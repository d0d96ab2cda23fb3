/*
 * Binds a scope cell by fitting its list of scope names into the description, measuring candidate
 * texts against the view's laid-out width. Each candidate comes from buildScopeText, which also
 * stores it in lastText. As a result, the branch that wins shows exactly the text it just
 * measured.
 */
package com.vk.auth.modal.base

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import com.vk.auth.common.AuthStrings
import com.vk.auth.ui.TextFitUtils
import com.vk.core.extensions.cleanText
import com.vk.core.extensions.runOnPreDraw

class ScopeViewHolder(val parent: ViewGroup) : InfoCellViewHolder(parent) {

    /**
     * Lazy wrapper around the TextFitUtils object; its value does the measuring in fitsText.
     */
    private val textLayoutProvider = lazy { TextFitUtils }
    /**
     * Scratch value holding the last text built. The when tries its conditions in order, so a
     * winning branch reads the text from its own fitsText call.
     */
    private var lastText = ""
    private val maxLines = 2
    private val minLines = 1

    fun bindScope(scope: InfoCell.InfoScopeCell, isUiLocked: Boolean) {
        super.bind(scope, isUiLocked)
        // Deferred to pre-draw so that descriptionView.width is already measured when the text is
        // fitted.
        descriptionView.runOnPreDraw {
            // Uses the first variant whose text fits the description, falling back to a single scope on one line
            val scopesOverflows = scope.scopeNames.size > maxLines
            when {
                // First try: up to two names on one line.
                fitsText(maxLines, scope.scopeNames, scopesOverflows, collapsedLines) -> {
                    descriptionView.setLines(collapsedLines)
                    descriptionView.maxLines = collapsedLines
                    descriptionView.text = lastText
                }
                // Second try: up to two names wrapped onto two lines.
                fitsText(maxLines, scope.scopeNames, scopesOverflows, expandedLines) -> {
                    descriptionView.setLines(expandedLines)
                    descriptionView.maxLines = expandedLines
                    descriptionView.text = lastText
                }
                // Third try: only the first name on one line, plus the suffix when more names
                // follow.
                fitsText(minLines, scope.scopeNames, scope.scopeNames.size > minLines, collapsedLines) -> {
                    descriptionView.setLines(collapsedLines)
                    descriptionView.maxLines = collapsedLines
                    descriptionView.text = lastText
                }
                else -> {
                    // Nothing fitted. One name, with the suffix when more names follow, is shown
                    // anyway, and the single line may cut it off.
                    buildScopeText(scope.scopeNames, minLines, scope.scopeNames.size > minLines)
                    descriptionView.setLines(collapsedLines)
                    descriptionView.maxLines = collapsedLines
                    descriptionView.text = lastText
                }
            }
        }
    }

    /**
     * Here maxLines is the name limit passed to buildScopeText and shadows the field. lines is the
     * line budget used for measuring.
     */
    private fun fitsText(maxLines: Int, scopeNames: List<String>, needShowMore: Boolean, lines: Int): Boolean {
        return textLayoutProvider.value
                .fitsInLines(
                        text = buildScopeText(scopeNames, maxLines, needShowMore),
                        maxLines = lines,
                        maxWidthPx = descriptionView.width.toFloat(),
                        preparedPaint = descriptionView.paint
                )
    }

    private fun buildScopeText(scopeNames: List<String>, maxLines: Int, needShowMore: Boolean): String {
        return SpannableStringBuilder().apply {
            // An empty list yields an empty string with no suffix, and that passes the first
            // check.
            append(scopeNames.joinToString(separator = ", ", limit = maxLines, truncated = "", transform = ScopeNameFormatter))
            if (needShowMore) {
                append(parent.context.getString(AuthStrings.scopes_more_suffix))
            }
        }
                .toString()
                .cleanText()
                .also { lastText = it }
    }

}
