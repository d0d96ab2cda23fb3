/*
 * Models input in two stages: free address text, then a chosen suggestion with detail inputs that
 * default to null or false, so each stage can start blank.
 */
package address

import app.address2.AddressSuggestion

sealed class FillingAddressState {
  data class FillingAddress(val addressInput: String? = null) : FillingAddressState()

  data class FillingAddressDetails(
    val selectedAddress: AddressSuggestion,
    val streetInput: String? = null,
    val isStreetSelected: Boolean = false,
    val houseInput: String? = null,
    val buildingInput: String? = null,
    val flatInput: String? = null,
  ) : FillingAddressState()
}
