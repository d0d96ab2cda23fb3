package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState
import address.FillingAddressState

internal class HandleFillingAddressDetailsStep17(
    private val logic: AppendAddressBusinessLogic,
    private val state: FillingAddressState.FillingAddressDetails
) {
    suspend operator fun invoke() {
        // The names differ by position: houseInput becomes building, buildingInput becomes block,
        // flatInput becomes appartment. Keep this mapping when editing.
        logic.showEffect(
            AddressState.FinishWithAddressData(
                addressId = state.selectedAddress.id,
                street = state.streetInput,
                building = state.houseInput,
                block = state.buildingInput,
                appartment = state.flatInput
            )
        )
    }
}
