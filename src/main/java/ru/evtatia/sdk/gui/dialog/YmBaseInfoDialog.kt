package ru.evtatia.sdk.gui.dialog

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the informational dialogs: each subclass names the theme its dialog window takes in
 * [Sf]; the dialog itself and its content are the subclass's.
 */
abstract class YmBaseInfoDialog : AppCompatDialogFragment() {

    /**
     * Theme of the dialog window.
     */
    @StyleRes
    abstract fun Sf(): Int

    override fun getTheme(): Int = Sf()
}
