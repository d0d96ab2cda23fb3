/*
 * Returns the fine item under a RulesFragment's "fine" argument, or null if the arguments or that
 * entry are missing.
 */
package app.fines.rules

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment

internal class FineItemReader {

    fun readFineItem(fragment: RulesFragment): StateChargesGetResponse.Item? {
        return fragment.arguments?.getSerializable("fine") as StateChargesGetResponse.Item?
    }
}
