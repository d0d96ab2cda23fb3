/*
 * Builds the recipient-by-phone controller view model from an analytics sender and a recipient
 * lookup. The create call passes e a controller name, a startup block and a reducer block, then
 * casts the result to T. Startup begins from a Contacts input with an empty query.
 */
package ru.quasano.money.transfers.recipientByPhoneController.impl

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import transfers.recipientbyphone.PhoneRecipientReducer
import transfers.recipientbyphone.RecipientLookup
import ru.quasano.money.transfers.recipientByPhoneController.ControllerInput
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerAction
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerEffect
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class RecipientByPhoneControllerViewModelFactory(
    private val analyticsSender: AnalyticsSender,
    private val interactor: RecipientLookup,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because e's result type comes from its three type arguments, not
        // from modelClass.
        @Suppress("UNCHECKED_CAST")
        return e<ControllerInput, RecipientByPhoneControllerAction, RecipientByPhoneControllerEffect>(
            "RecipientByPhoneController",
            {
                // The contact name falls back to its null default here.
                f_2.c.a(ControllerInput.Contacts(query = "")) {
                    // Show the initial state and wait for the action it produces
                    f {
                        // The label this@e makes b() resolve against the outer lambda's receiver
                        // instead of the f block's receiver.
                        this@e.b()(c())
                    }
                }
            },
            {
                // The business logic takes its state output, effect output and input source from
                // this block's b(), a() and c().
                PhoneRecipientReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = RecipientByPhoneControllerBusinessLogic(
                        showState = b(),
                        showEffect = a(),
                        source = c(),
                        interactor = interactor
                    )
                )
            }
        ) as T
    }

    companion object
}
