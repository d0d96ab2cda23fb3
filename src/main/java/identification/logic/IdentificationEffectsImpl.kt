/*
 * Turns the FNS repository calls of the second-document screen into screen actions. Loading
 * fetches the form and wraps it in a showcase, submitting appends the filled fields to a request,
 * and finishing may show the rate-me prompt. No state is kept between calls: the request id always
 * comes from the caller, so submitData needs the id of a request that already exists.
 */
package identification.logic

import api.error.TechnicalFailure2
import api.result.Outcome
import app.showcase.state.ShowcaseViewAction
import identification.data.FnsFailure
import identification.data.FnsRepository
import rateme.ui.RateMeController
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.components.containers.Group

internal class IdentificationEffectsImpl(
    private val identificationFnsRepository: FnsRepository,
    private val rateMeController: RateMeController
) : IdentificationEffects {

    override suspend fun loadIdentificationState(): ShowcaseViewAction {
        return when (val form = identificationFnsRepository.personifyFnsFormAppendSecondDocument()) {
            is Outcome.Failure -> {
                // As on the personal data screen: only the network failure keeps its own meaning.
                val failure = form.error as? TechnicalFailure2.ErrorTechnicalFailure
                    ?: FnsFailure.InitError.instance
                ShowcaseViewAction.FailLoadedShowcase(failure)
            }
            is Outcome.Success -> ShowcaseViewAction.SuccessLoadedShowcase(
                Showcase.Builder()
                    .setTitle(form.value.title)
                    .setForm(
                        Group.Builder()
                            .setLayout(Group.Layout.VERTICAL)
                            .setComponents(form.value.form)
                            .build() as Group
                    )
                    .create()
            )
        }
    }

    override suspend fun submitData(requestId: String, fields: Map<String, String>): ShowcaseViewAction {
        // Errors go to the screen exactly as the repository returned them; unlike the load path,
        // nothing is replaced by a generic failure.
        return when (val result = identificationFnsRepository.personifyFnsAppendSecondDocument(requestId, fields)) {
            is Outcome.Success -> ShowcaseViewAction.Initial
            is Outcome.Failure -> ShowcaseViewAction.FailSubmittedData(result.error)
        }
    }

    override suspend fun finishIdentification(isOnboardingInProgress: Boolean): ShowcaseViewAction {
        // The rate-me prompt is skipped while onboarding is in progress.
        if (!isOnboardingInProgress) {
            rateMeController.show(RateMeLocation.SUCCESS_IDENTIFICATION)
        }
        // Loading is returned whether or not the prompt was shown.
        return ShowcaseViewAction.Loading
    }
}
