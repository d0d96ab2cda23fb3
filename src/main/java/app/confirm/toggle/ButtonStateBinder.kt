package app.confirm.toggle

import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

fun PrimaryButtonView.applyState(state: ButtonState) {
    // Loading only turns progress on and leaves enabled and visibility as they were.
    when (state) {
        is ButtonState.Loading -> showProgress(true)
        is ButtonState.Disabled -> {
            // Disabled clears progress, so a button left in Loading stops spinning.
            showProgress(false)
            isEnabled = false
            show()
        }

        is ButtonState.Enabled -> {
            showProgress(false)
            isEnabled = true
            show()
        }

        is ButtonState.Hidden -> hide()
    }
}

/**
 * Puts the buttons of a screen into the [ButtonState] its view state asks for.
 */
object ButtonStateBinder {

    fun applyState(button: PrimaryButtonView, state: ButtonState) {
        button.applyState(state)
    }

    /**
     * A secondary button has no spinner: Loading disables it, so it cannot be pressed while the
     * action runs.
     */
    fun applyState(button: SecondaryButtonView, state: ButtonState) {
        when (state) {
            is ButtonState.Loading,
            is ButtonState.Disabled -> {
                button.isEnabled = false
                button.show()
            }

            is ButtonState.Enabled -> {
                button.isEnabled = true
                button.show()
            }

            is ButtonState.Hidden -> button.hide()
        }
    }
}
