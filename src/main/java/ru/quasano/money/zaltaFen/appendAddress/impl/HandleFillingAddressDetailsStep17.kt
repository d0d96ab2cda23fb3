package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState
import address.FillingAddressState

internal class ShowFinishWithAddressDataEffect(
    private val logic: AppendAddressBusinessLogic,
    private val state: FillingAddressState.FillingAddressDetails
) {
    suspend operator fun invoke() {
        // Each input goes to the field of the same position: houseInput to house, buildingInput
        // to building, flatInput to flat.
        logic.showEffect(
            AddressState.FinishWithAddressData(
                addressData = state.selectedAddress.data,
                street = state.streetInput,
                house = state.houseInput,
                building = state.buildingInput,
                flat = state.flatInput
            )
        )
    }
}
