/*
 * Wraps the Google Pay button in a FrameLayout and drives it from a single state property. Only
 * ButtonState.ShowAddButton makes the button visible, with its progress flag passed through. Every
 * other state hides it. Clicks report the state's needsContinue result at the moment of the click.
 */
package ru.quasano.money.cards.widget.googlePay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.binding.GooglePayBinding
import app.logging.AppLogger

internal class AddCardToGooglePayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GooglePayBinding.inflateInto(
        LayoutInflater.from(context), this
    )

    var state: ButtonState = ButtonState.Hidden
        set(value) {
            // Setting an equal state returns early, so views are not updated and nothing is
            // logged.
            if (field == value) return
            field = value
            applyState()
        }

    private fun updateViews(isVisible: Boolean, isProgress: Boolean = false) {
        AppLogger.debug("TokenizeGPayButton", "isVisible=$isVisible, isProgress=$isProgress")
        binding.googlePayButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.googlePayButton.showProgress(isProgress)
    }

    private fun applyState() {
        // The local copy lets the smart cast to ShowAddButton expose isProgress.
        when (val state = state) {
            is ButtonState.ShowAddButton -> {
                updateViews(isVisible = true, isProgress = state.isProgress)
            }

            else -> {
                updateViews(false)
            }
        }
    }

    fun setClickListener(listener: (shouldRedirect: Boolean) -> Unit) {
        binding.googlePayButton.setOnClickListener {
            // State is read when the click happens, not when the listener is registered.
            listener(state.needsContinue())
        }
    }

    companion object
}
