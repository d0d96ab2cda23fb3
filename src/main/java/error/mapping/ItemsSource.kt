/*
 * Exposes address book contacts wrapped in an Outcome result.
 */
package error.mapping

import api.result.Outcome
import app.contacts2.AddressBookContact

interface ItemsSource {
    val items: Outcome<List<AddressBookContact>>
}
