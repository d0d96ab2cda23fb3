/*
 * Defines the closed set of address states: singleton objects for states with no data, and data
 * classes for states carrying suggestions, chosen address parts, an error flag or a photo Uri.
 * Since the class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package address

import android.net.Uri
import app.address2.AddressSuggestion
import app.address2.AddressSuggestionData

sealed class AddressState {

  object Initial : AddressState() {
    /**
     * Without this override an object prints its class name plus a hash code; simpleName gives
     * just the object's name, like the readable output data classes generate.
     */
    override fun toString(): String = javaClass.simpleName
  }
  object Loading : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Dismissed : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Cancelled : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Closed : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Hidden : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Stopped : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }

  object Empty : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }
  object Done : AddressState() {
    override fun toString(): String = javaClass.simpleName
  }

  data class AddressSuggestions(val suggestions: List<AddressSuggestion>) : AddressState()

  data class StreetSuggestions(val suggestions: List<AddressSuggestion>) : AddressState()
  /**
   * Street, house, building and flat may each be null apart from the address data.
   */
  data class FinishWithAddressData(
    val addressData: AddressSuggestionData,
    val street: String?,
    val house: String?,
    val building: String?,
    val flat: String?,
  ) : AddressState()

  data class StreetSuggestionsNotFoundError(val isStreetSelected: Boolean) : AddressState()
  data class StreetInputEmptyError(val isStreetSelected: Boolean) : AddressState()


  data class PhotoConfirmation(val uri: Uri) : AddressState()
}
