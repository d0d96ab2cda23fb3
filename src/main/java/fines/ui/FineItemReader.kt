/*
 * Reads the fine passed to PhoneValidationFragment under the argument key "fine". It returns null
 * when there are no arguments or no value for that key, and throws ClassCastException if the value
 * has another type.
 */
package fines.ui

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment

class FineItemReader {
    fun readFineItem(fragment: PhoneValidationFragment): StateChargesGetResponse.Item? {
        return fragment.arguments?.getSerializable("fine") as StateChargesGetResponse.Item?
    }
}
