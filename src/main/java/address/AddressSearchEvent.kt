/*
 * Defines the closed set of events for the address search flow. Data classes carry suggestion
 * lists, query text, a chosen suggestion, an edited building, flat or house value, or a photo Uri.
 * Signals that carry no data are singleton objects. Because the hierarchy is sealed, a `when` over
 * it can be exhaustive without an else branch.
 */
package address

import android.net.Uri

import app.address2.AddressSuggestion

sealed class AddressSearchEvent {
    data class ShowAddressSuggestions(val suggestions: List<AddressSuggestion>) : AddressSearchEvent()
    /**
     * The Clear events carry only the query text, not a list like the matching Show events.
     */
    data class ClearAddressSuggestions(val query: String) : AddressSearchEvent()
    data class HandlePhoto(val uri: Uri) : AddressSearchEvent()
    data class ShowStreetSuggestions(val suggestions: List<AddressSuggestion>) : AddressSearchEvent()
    data class ClearStreetSuggestions(val query: String) : AddressSearchEvent()
    data class GetStreetSuggestions(val query: String) : AddressSearchEvent()
    data class AddressSelected(val address: AddressSuggestion) : AddressSearchEvent()
    data class GetAddressSuggestions(val query: String): AddressSearchEvent()
    data class StreetSelected(val street: AddressSuggestion) : AddressSearchEvent()
    data class BuildingChanged(val building: String) : AddressSearchEvent()
    data class FlatChanged(val flat: String) : AddressSearchEvent()
    data class HouseChanged(val house: String) : AddressSearchEvent()

    /**
     * Objects get no generated toString, so each singleton returns its simple class name, for
     * example "Dismiss", instead of the default name with a hash code.
     */
    object Dismiss : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Confirm : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Error : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Empty : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Retry : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Submit : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Cancel : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Loading : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Finish : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Reset : AddressSearchEvent() {
        override fun toString(): String = javaClass.simpleName
    }
}
