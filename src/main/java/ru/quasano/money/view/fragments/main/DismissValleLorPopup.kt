/*
 * Looks up the ValleLor popup in the given fragment manager and dismisses it; when no popup is
 * found, invoke returns null instead of Unit.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import ru.quasano.money.vallelor.view.ValleLorPopup

/**
 * Действие для скрытия плашки
 */
internal object DismissValleLorPopup : (FragmentManager) -> Unit? {
    override fun invoke(fragmentManager: FragmentManager): Unit? {
        val popup = ValleLorPopup.findPopup(fragmentManager)
        return popup?.dismiss()
    }
}
