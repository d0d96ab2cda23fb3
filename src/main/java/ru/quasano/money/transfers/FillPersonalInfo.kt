/*
 * Converts the stored personal info elements with toForm and hands the resulting form to the
 * view's showcase display.
 */
package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.PersonalInfoElement
import transfer.ui.toForm
import transfer.ui.TransferScreenView

internal class FillPersonalInfo(private val elements: List<PersonalInfoElement>) {
    fun showPersonalInfo(onView: TransferScreenView) {
        onView.showShowcase(elements.toForm())
    }
}
