/*
 * Builds the form screen's ViewModel from a SavedStateHandle so a recreated screen can resume its
 * form. The create method restores the content when a saved context and saved errors are both
 * present. Otherwise it starts Empty and asks the interactor to submit the form with
 * formParameters. Later content is written back to the handle under two keys, and business logic
 * is wrapped with sendAnalyticsPaymentForm.
 */
package ru.quasano.money.showcase.screens.form

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.quasano.money.showcase.showcase2.ShowcaseContextParc
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import showcase.form.FormAnalyticsLogic
import showcase.form.ShowcaseRepository
import showcase.state.ContentState
import showcase.state.FormShowcaseEffect
import showcase.state.FormShowcaseAction

/**
 * scid is used both in the restored Content2 and in the submitForm call.
 */
class FormShowcaseViewModelFactory(
    private val scid: Long,
    private val interactor: ShowcaseRepository,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    private val formParameters: Map<String, String>? = emptyMap(),
    private val sendAnalyticsPaymentForm: (showcaseId: Long, formData: String) -> Unit
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {

    protected override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Both entries must be present: a saved context without saved errors still yields Empty.
        // Errors are keyed by name, so for a duplicate name only the last one is kept.
        val initialContent: ContentState = handle.get<ShowcaseContextParc>(SHOWCASE_CONTEXT_KEY)
            ?.context?.let { ctx ->
                handle.get<ShowcaseParcelable.ErrorsParcelable>(ERRORS_KEY)
                    ?.errors?.associate { it.name to it }
                    ?.let { ContentState.Content2(ctx, ctx.currentStep.showcase.form.isValid, it, scid) }
            }
            ?: ContentState.Empty

        val machine = e<ContentState, FormShowcaseAction, FormShowcaseEffect>(
            "SimpleShowcase",
            {
                f_2.c.a(initialContent) {
                    f {
                        this@e.b()(initialContent)
                    }

                    // Without a restored form, load it from scratch
                    if (initialContent == ContentState.Empty) {
                        f {
                            // formParameters is passed through unchanged, including a null value.
                            interactor.submitForm(scid, formParameters)
                        }
                    }
                }
            },
            {
                FormAnalyticsLogic(
                    FormShowcaseBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor,
                    ),
                    sendAnalyticsPaymentForm
                )
            }
        )
        // observeForever has no lifecycle owner, so this observer stays attached. A non-Content2
        // value clears both keys, so the next restore starts Empty and reloads.
        machine.h().observeForever { content ->
            if (content is ContentState.Content2) {
                handle.set(SHOWCASE_CONTEXT_KEY, ShowcaseContextParc(content.context))
                handle.set(ERRORS_KEY, ShowcaseParcelable.ErrorsParcelable(content.errors.values.toList()))
            } else {
                handle.set(SHOWCASE_CONTEXT_KEY, null)
                handle.set(ERRORS_KEY, null)
            }
        }
        // modelClass is never checked, so the same object is returned whatever class is requested.
        @Suppress("UNCHECKED_CAST")
        return machine as T
    }

    companion object {
        /**
         * Prefixing with the factory's full class name keeps these keys apart from other entries
         * in the same handle.
         */
        private val SHOWCASE_CONTEXT_KEY = "${FormShowcaseViewModelFactory::class.java.name}.showcase_context"
        private val ERRORS_KEY = "${FormShowcaseViewModelFactory::class.java.name}.errors"
    }
}
