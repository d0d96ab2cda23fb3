/*
 * Shows a progress dialog in the given fragment manager and returns it, used while
 * logout-all-devices is in Progress.
 */
package ru.quasano.money.view.fragments

import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.dialog.ProgressDialog

internal object ShowLogoutProgressAction : (FragmentManager) -> ProgressDialog {

    override fun invoke(fragmentManager: FragmentManager) = ProgressDialog.show(fragmentManager)
}
