/*
 * Inflates a balance layout into this frame and shows the value property in its amount TextView;
 * the default style resource is a constructor parameter, so subclasses can pass a different one.
 */
package ru.quasano.money.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import io.you.money.R

open class BalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.BalanceView
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val amountView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.balance_view, this)
        amountView = findViewById<TextView>(R.id.balance_view_amount)
    }

    var value: CharSequence? = null
        set(value) {
            // The value is also kept in the field, so reads return what was last set.
            field = value
            amountView.text = value
        }

}
