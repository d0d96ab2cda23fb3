/*
 * Makes a span of text open a fixed url on tap. It passes the url to a click handler, which
 * defaults to opening it in whichever app handles it.
 */
package app.ui.links

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UrlSpan(
    private val url: String,
    private val clickHandler: UrlClickHandler = defaultUrlClickHandler()
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The tapped view supplies the context that the handler requires.
        val context: Context = widget.context
        clickHandler.openUrl(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
