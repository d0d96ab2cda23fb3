/*
 * Groups a fragment, its additional data requests, the user input (empty by default) and a
 * wrong-plate flag into one value.
 */
package fines.detailmoney2

import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataRequest

data class Params(
    val fragment: FineDetailMoneyFragment,
    val data: ArrayList<AdditionalDataRequest>,
    val userInput: List<String> = emptyList(),
    val wrongLicensePlate: Boolean
)
