/*
 * Passes the given fragment manager to ZalbeRoBottomSheetDialog.showIfNotShown; the settings
 * screen calls it when the idea row is clicked.
 */
package ru.quasano.money.view.fragments

import androidx.fragment.app.FragmentManager
import ru.quasano.money.rateme.zalbeRo.ZalbeRoBottomSheetDialog

internal object ZalbeRoDialogAction : (FragmentManager) -> Unit {

    override fun invoke(fragmentManager: FragmentManager) {
        ZalbeRoBottomSheetDialog.showIfNotShown(fragmentManager)
    }
}
