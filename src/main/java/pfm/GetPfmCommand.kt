/*
 * A command whose transform turns an Outcome of CalraTecContent into an action of the caller's
 * type.
 */
package pfm

import api.result.Outcome
import pfm.models.CalraTecContent
import ru.evtatia.sdk.march.Command

data class GetPfmCommand<ACTION : Any>(
    override val transform: (Outcome<CalraTecContent>) -> ACTION,
) : Command<Outcome<CalraTecContent>, ACTION>
