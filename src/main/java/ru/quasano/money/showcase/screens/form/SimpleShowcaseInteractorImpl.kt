/*
 * Implements ShowcaseRepository by turning a ShowcaseContext into one FormShowcaseAction:
 * CompleteForm with the final parameters, UpdateShowcase with the context, its form validity, an
 * error map and scid, or ErrorLoad when a request fails. loadShowcase picks one of three paths:
 * keep showing an invalid form, complete the form, or ask the server for the next step and map its
 * reply through resolveResult. submitForm loads the showcase for a scid and pre-fills its named
 * controls. showError and dismissError never call the server; they only change a copy of the error
 * map.
 */
package ru.quasano.money.showcase.screens.form

import api.error.TechnicalFailure
import api.result.Outcome
import network.converter.ApiClient
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import ru.quasano.money.showcase.legacy.ShowcaseContext
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl
import ru.quasano.money.utils.extensions.findNamedComponents
import showcase.form.ShowcaseRepository
import showcase.state.FormShowcaseAction
import showcase.state.FormShowcaseAction.CompleteForm
import showcase.state.FormShowcaseAction.ErrorLoad
import showcase.state.FormShowcaseAction.UpdateShowcase

/**
 * Builds the next FormShowcaseAction from the current form context. Error maps are keyed by
 * ShowcaseError.name, so a later error with the same name replaces the earlier one.
 */
internal class SimpleShowcaseInteractorImpl(private val client: ApiClient) : ShowcaseRepository {

    /**
     * A COMPLETED reply ends the form. Any other state shows the new step, and its error map is
     * built from that step's own errors, so errors passed in by the caller are not carried over.
     */
    private fun resolveResult(showcaseContext: ShowcaseContext, scid: Long): FormShowcaseAction {
        return when (showcaseContext.state) {
            ShowcaseContext.State.COMPLETED -> {
                // Context params win; the step's paymentParameters are used only when params is
                // null.
                val params = showcaseContext.params
                    ?: showcaseContext.currentStep.showcase.paymentParameters
                CompleteForm(params)
            }
            else -> {
                val isValid = showcaseContext.currentStep.showcase.form.isValid
                UpdateShowcase(
                    showcaseContext,
                    isValid,
                    showcaseContext.currentStep.showcase.errors.associateBy { it.name },
                    scid
                )
            }
        }
    }

    private fun processNextStep(context: ShowcaseContext, scid: Long): FormShowcaseAction {
        // A non-null but empty params map is cleared before the next-step request is built. Null
        // params skip this.
        if (context.params?.isEmpty() == true) {
            context.clearParams()
        }

        // A null client reply becomes a Failure with TechnicalFailure, so the when below only has
        // to handle Success and Failure.
        val contextResponse = execute {
            client.execute(context.nextStepRequest())
                ?.let { Outcome.Success(it) }
                ?: Outcome.Failure(TechnicalFailure())
        }

        return when (contextResponse) {
            is Outcome.Success -> {
                resolveResult(contextResponse.value, scid)
            }
            is Outcome.Failure -> {
                // The failure detail is not passed on; ErrorLoad always gets a new, empty
                // Throwable.
                ErrorLoad(Throwable())
            }
        }
    }

    private fun fillFormParameters(
        formParameters: Map<String, String>,
        parameterMap: Map<String, ParameterControl>
    ) {
        // Only non-empty values whose key names a control are applied. For example,
        // {"amount":"100","note":""} sets only "amount", and only if that control exists.
        for ((key, value) in formParameters) {
            if (value.isNotEmpty() && parameterMap.containsKey(key)) {
                val parameterControl = parameterMap[key]
                parameterControl?.setValue(value)
            }
        }
    }

    override suspend fun loadShowcase(
        context: ShowcaseContext,
        errors: Map<String?, ShowcaseError>,
        scid: Long
    ): FormShowcaseAction {
        val state = context.state
        return when {
            // This check comes first, so an invalid form never completes or reaches the server.
            // The caller's errors are returned unchanged.
            !context.currentStep.showcase.form.isValid -> {
                UpdateShowcase(context, context.currentStep.showcase.form.isValid, errors, scid)
            }
            // Only HAS_NEXT_STEP and INVALID_PARAMS go to the server. Every other state completes
            // at once, with the same params fallback as resolveResult.
            state != ShowcaseContext.State.HAS_NEXT_STEP && state != ShowcaseContext.State.INVALID_PARAMS -> {
                val params = context.params ?: context.currentStep.showcase.paymentParameters
                CompleteForm(params)
            }
            else -> {
                processNextStep(context, scid)
            }
        }
    }

    override suspend fun dismissError(
        context: ShowcaseContext,
        errors: Map<String?, ShowcaseError>,
        removeError: String?,
        scid: Long
    ): FormShowcaseAction {
        // The caller's map is copied, not changed. A null removeError, or a key that is not
        // present, returns the same entries.
        val newErrors = errors.toMutableMap()
        removeError?.let { newErrors.remove(it) }

        return UpdateShowcase(context, context.currentStep.showcase.form.isValid, newErrors, scid)
    }

    override suspend fun showError(
        context: ShowcaseContext,
        errors: Map<String?, ShowcaseError>,
        error: ShowcaseError,
        scid: Long
    ): FormShowcaseAction {
        val newErrors = errors.toMutableMap()

        // An error with the same name replaces the one already in the copy.
        newErrors[error.name] = error

        return UpdateShowcase(context, context.currentStep.showcase.form.isValid, newErrors, scid)
    }

    override suspend fun submitForm(scid: Long, formParameters: Map<String, String>?): FormShowcaseAction {
        val request = Showcase.Request(scid)
        val showcaseResponse = execute {
            client.execute(request)
                ?.let { Outcome.Success(it) }
                ?: Outcome.Failure(TechnicalFailure())
        }

        return when (showcaseResponse) {
            is Outcome.Success -> {
                val value = showcaseResponse.value
                val showcase = value.currentStep.showcase
                // With null formParameters nothing is pre-filled. Otherwise controls are filled
                // before isValid is read below.
                formParameters?.let {
                    fillFormParameters(formParameters, showcase.form.findNamedComponents())
                }
                val errors = showcase.errors.associateBy { it.name }
                UpdateShowcase(value, showcase.form.isValid, errors, scid)
            }
            is Outcome.Failure -> {
                ErrorLoad(Throwable())
            }
        }
    }
}
