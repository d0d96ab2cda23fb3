/*
 * Accepts a typed character only if PlateUtils.isAllowedText accepts it as one-character text.
 */
package app.ui

import android.text.LoginFilter
import app.checkout.PlateUtils

class UsernameInputFilter : LoginFilter.UsernameFilterGeneric() {

    override fun isAllowed(c: Char): Boolean {
        return PlateUtils.isAllowedText(c.toString())
    }
}
