/*
 * Hides the progress dialog held by the given fragment manager when the logout-all-devices state
 * becomes Empty.
 */
package ru.quasano.money.view.fragments

import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.dialog.ProgressDialog

internal object DismissLogoutProgressAction : (FragmentManager) -> Unit {

    override fun invoke(fragmentManager: FragmentManager) {
        ProgressDialog.hide(fragmentManager)
    }
}
