package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.PersonalInfoElement
import transfer.ui.toForm
import transfer.ui.TransferView2

internal class FillPersonalInfo(private val elements: List<PersonalInfoElement>) {
    /**
     * Elements are mapped to a form by PersonalInfoMapper; the list order is passed through as
     * given.
     */
    fun showPersonalInfo(onView: TransferView2) {
        onView.showShowcase(elements.toForm())
    }
}
