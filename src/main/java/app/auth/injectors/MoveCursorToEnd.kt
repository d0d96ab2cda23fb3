/*
 * Runnable that moves the confirmation field's cursor to the end: for text of length 5 it calls
 * setSelection(5).
 */
package app.auth.injectors

import ru.quasano.money.auth.view.AuthActivity

class MoveCursorToEnd(private val activity: AuthActivity) : Runnable {
    override fun run() {
        activity.confirmationView.editText.setSelection(activity.confirmationView.editText.getText().length)
    }
}
