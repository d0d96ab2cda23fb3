/*
 * Builds a showcase payment form from the raw parameters. It first derives a numeric scid, then
 * uses it both as the reference payload and as the input to a pattern check that picks the form
 * type. It returns everything bundled as a PaymentParamsBundle.
 */
package app.commands3

import payment.repeat.PaymentPatternChecker
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.showcase.model.ShowcaseReference

class ShowcasePaymentParamsFactory(
    private val patternIdIntegration: PaymentPatternChecker
) : PaymentParamsFactory {

    override fun create(
        paymentParams: Map<String, String>,
        paymentOptions: List<PaymentOption>,
        repeatPaymentOptions: List<RepeatPaymentOption>,
        tmxSessionId: String,
        referrerName: String,
        title: String
    ): PaymentFormState {
        // Reads "scid" if that key exists and "pattern_id" otherwise; a missing value or a
        // non-numeric one gives 0. For example, {"scid":"12","pattern_id":"5"} gives 12, while
        // {"pattern_id":"x"} gives 0.
        val scid = try {
            if(paymentParams.containsKey("scid")) {
                paymentParams["scid"]?.toLong() ?: 0L
            } else {
                paymentParams["pattern_id"]?.toLong() ?: 0L
            }
        } catch (e: NumberFormatException) {
            0L
        }

        val referenceParcelable = ShowcaseReferenceParcelable(
            ShowcaseReference.Builder()
                .setTitle(title)
                .setScid(scid)
                .create()
        )
        // The check receives the derived scid as text, including "0" when parsing failed, together
        // with the full parameters.
        val paymentType = if (patternIdIntegration.validatePattern(scid.toString(), paymentParams)) {
            "mobile"
        } else {
            "showcase"
        }

        // The title is used both here and in the showcase reference.
        val paymentForm = PaymentForm.Builder()
            .setPrimaryText(title)
            .setType(paymentType)
            .setPayload(referenceParcelable)
            .create()

        // The parameters are passed through unchanged, including the "scid" and "pattern_id"
        // entries.
        return PaymentParamsBundle(
            paymentParams = paymentParams,
            paymentForm = paymentForm,
            paymentOptions = paymentOptions,
            repeatPaymentOptions = repeatPaymentOptions,
            referrerInfo = ReferrerInfo(referrerName),
            tmxSessionId = tmxSessionId
        )
    }
}
