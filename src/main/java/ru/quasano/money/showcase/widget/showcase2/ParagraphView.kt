/*
 * Renders a Paragraph as one TextView whose text joins the component's spans in order. Link spans
 * become clickable UrlSpans that call the given handler. setup runs the base TextComponentView
 * setup first. It then finds the text view in the inflated layout, sets a link movement method on
 * it, and assigns the built text.
 */
package ru.quasano.money.showcase.widget.showcase2

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.TextItemBinding
import app.ui.links.UrlClickHandler
import app.ui.links.UrlSpan
import ru.quasano.money.showcase.legacy.components.containers.Paragraph
import text.span.TextSpan

/**
 * Вью, реализованная для отображения контрола {@link Paragraph}.
 */
@SuppressLint("ViewConstructor")
internal class ParagraphView @JvmOverloads constructor(context: Context,
                                                       private val urlSpanClickHandler: UrlClickHandler?,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
    TextComponentView<Paragraph>(context, attrs, defStyleAttr) {

    override fun inflateLayout() {
        TextItemBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun setup(component: Paragraph) {
        super.setup(component)
        val textView: TextView = findViewById(android.R.id.text1)
        // Without LinkMovementMethod the UrlSpans would be drawn but would not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val text1: CharSequence = buildText(component.items, urlSpanClickHandler)
        textView.text = text1
    }

    /**
     * Builds the text block by block. Each block's text is appended first, so the current length
     * marks where that block ends.
     */
    private fun buildText(blocks: List<TextSpan>, urlSpanClickHandler: UrlClickHandler?): Spannable {
        return SpannableStringBuilder().apply {
            for (block in blocks) {
                val text = block.text
                append(text)
                if (block is TextSpan.LinkSpan && urlSpanClickHandler != null) {
                    // The span covers only the text just appended: after "Pay " and then the link
                    // "here", it runs from 4 to 8.
                    setSpan(
                        UrlSpan(
                            block.link,
                            urlSpanClickHandler
                        ), length - text.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // This branch runs for every non-link block, and also for a link block when no
                    // handler was given.
                    RequiredChecks.requirePresent(this@ParagraphView, urlSpanClickHandler, "urlSpanClickHandler")
                }
            }
        }
    }
}
