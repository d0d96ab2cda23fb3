/*
 * Reads the Fine stored under ARG_FINE from a FineDetailMoneyFragment's arguments.
 */
package fines.detailmoney

import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine

private const val ARG_FINE = "ARG_FINE"

internal class FineArgumentReader {

    fun getFineArgument(fragment: FineDetailMoneyFragment): Fine {
        val arguments = fragment.getArguments()
        // Throws when the fragment has no arguments or when ARG_FINE holds no Fine.
        val bundleFine = arguments!!.getSerializable(ARG_FINE)
        return bundleFine as Fine
    }
}
