package app.confirm.toggle

import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

fun PrimaryButtonView.applyState(state: ButtonState) {
    // Loading only turns progress on and leaves enabled and visibility as they were.
    when (state) {
        is ButtonState.Loading -> showProgress(true)
        is ButtonState.Disabled -> {
            // Disabled does not clear progress, so a button left in Loading keeps spinning.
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
