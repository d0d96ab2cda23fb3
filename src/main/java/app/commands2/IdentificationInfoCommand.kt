/*
 * Command whose transform maps an Outcome wrapping a list of IdentificationInfo into an action.
 */
package app.commands2

import app.content.IdentificationInfo
import api.result.Outcome
import ru.evtatia.sdk.march.Command

class IdentificationInfoCommand<ACTION : Any>(
    override val transform: (Outcome<List<IdentificationInfo>>) -> ACTION
) : Command<Outcome<List<IdentificationInfo>>, ACTION>
