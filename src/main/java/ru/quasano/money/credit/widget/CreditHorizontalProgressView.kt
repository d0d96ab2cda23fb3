/*
 * Inflates one of two progress-row layouts into this ConstraintLayout and exposes its progress bar
 * and two text views as fields. When XML attributes are present, the first entry of the
 * styled-attribute array chooses the inverse layout; without attributes the normal layout is used.
 * The fields are found by id after inflation, so either layout must hold progressView, debtView
 * and amountView.
 */
package ru.quasano.money.credit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.you.money.R
import styleables.CreditStyleables

class CreditHorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val progressView: ProgressBar
    val debtView: TextView
    val amountView: TextView

    init {
        if (attrs != null) {
            var finalId = R.layout.view_horizontal_progressbar

            val typedAttrs = context.obtainStyledAttributes(attrs, CreditStyleables.horizontalProgressView)
            // The first styled attribute switches to the inverse layout
            val inverse = typedAttrs.getBoolean(0, false)
            if (inverse) {
                finalId = R.layout.view_horizontal_progressbar_inverse
            }
            LayoutInflater.from(context).inflate(finalId, this)
            // Recycled only after the flag has been read and the layout inflated; the array must
            // not be touched after this call.
            typedAttrs.recycle()
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_horizontal_progressbar, this)
        }

        // These lookups must follow inflation, because before it the container has no children and
        // every id lookup would miss.
        progressView = findViewById(R.id.progressView)
        debtView = findViewById(R.id.debtView)
        amountView = findViewById(R.id.amountView)
    }
}
