package network

import api.error.TechnicalFailure
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import zaltafen.auth.ZaltaFenIdentificationParams
import zaltafen.preidentification.SberPreIdentificationProcess
import zaltafen.preidentification.SberPreIdentificationProcessAbort
import zaltafen.preidentification.SberPreIdentificationProcessComplete
import zaltafen.preidentification.SberPreIdentificationProcessError
import zaltafen.preidentification.SberPreIdentificationProcessFillingAdditionalData
import zaltafen.preidentification.SberPreIdentificationProcessFillingAddress
import zaltafen.preidentification.SberPreIdentificationProcessRedirect
import zaltafen.preidentification.SberPreIdentificationProcessReturn
import zaltafen.preidentification.SberPreIdentificationProcessUnknown
import zaltafen.preidentification.SberPreIdentificationState

/**
 * Turns the stage of the pre-identification process the server answered with into the action the
 * identification screen handles next:
 * - Redirect: the authorization params are ready, the screen can open the bank's login;
 * - FillingAddress: the address screen has to be opened;
 * - FillingAdditionalData: the form is shown as a showcase in a single vertical group;
 * - Complete: the identification is done and the screen closes;
 * - Return: the process has to be started over;
 * - Abort, Error and an unknown stage end the flow with a failure.
 */
internal fun toSberIdIdentificationAction(
    process: SberPreIdentificationProcess
): ZaltaFenIdentificationAction = when (process) {
    is SberPreIdentificationProcessRedirect -> ZaltaFenIdentificationAction.Created(
        ZaltaFenIdentificationParams(
            clientId = process.urlParams.clientId,
            scope = process.urlParams.scope,
            state = process.urlParams.state,
            nonce = process.urlParams.nonce,
            redirectUri = process.urlParams.redirectUri
        )
    )
    is SberPreIdentificationProcessFillingAddress -> ZaltaFenIdentificationAction.Load
    is SberPreIdentificationProcessFillingAdditionalData -> ZaltaFenIdentificationAction.FillingAdditionalDataShowcase(
        Showcase.Builder()
            .setTitle("")
            .setForm(
                Group.Builder()
                    .setLayout(Group.Layout.VERTICAL)
                    .setComponents(process.form)
                    .build()
            )
            .create()
    )
    is SberPreIdentificationProcessComplete -> ZaltaFenIdentificationAction.Dismiss
    is SberPreIdentificationProcessReturn -> ZaltaFenIdentificationAction.Retry
    is SberPreIdentificationProcessAbort -> ZaltaFenIdentificationAction.Aborted(SberPreIdentificationState.Cancelled)
    is SberPreIdentificationProcessError -> ZaltaFenIdentificationAction.Aborted(
        TechnicalFailure(process.error.description ?: process.error.type?.name.orEmpty())
    )
    is SberPreIdentificationProcessUnknown -> ZaltaFenIdentificationAction.Aborted(TechnicalFailure())
}
