/*
 * Command that requests the top-spending page for the given filters. Its transform turns the
 * resulting Outcome into the caller's ACTION type.
 */
package app.spending.command

import api.result.Outcome
import pfm.spending.TopSpendingPage
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.Command

data class GetTopSpendingPeriodCommand<ACTION>(
    val filters: FennoLiaFilters,
    override val transform: (Outcome<TopSpendingPage>) -> ACTION
) : Command<Outcome<TopSpendingPage>, ACTION>
