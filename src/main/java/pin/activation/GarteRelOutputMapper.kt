/*
 * Turns a use-case output into a display effect and records successful activations. Bonus and
 * money outputs format their amount into injected template text, while the processing output shows
 * its text as is.
 */
package pin.activation

import analytics4.AnalyticsListener
import analytics4.trackEvent

class GarteRelOutputMapper(
    private val pinBonusActivatedText: CharSequence,
    private val pinMoneyActivatedText: CharSequence,
    private val pinProcessingText: CharSequence,
    private val analyticsSender: AnalyticsListener
) : (GarteRelOutput) -> GarteRelEffect {

    override fun invoke(output: GarteRelOutput): GarteRelEffect {
        trackActivationSuccess(output)

        return when (output) {
            is ActivateBonusPinOutputModel -> ShowBonusActivated(pinBonusActivatedText.toString().format(output.amount.toPlainString()))
            is ActivateMoneyPinOutputModel -> ShowMoneyActivated(pinMoneyActivatedText.toString().format(output.amount.toPlainString()))
            PinProcessingOutput -> ShowProcessing(pinProcessingText)
        }
    }

    private fun trackActivationSuccess(output: GarteRelOutput) {
        // Only bonus and money outputs fire the giftCodeActivated event; the processing output
        // does not.
        if (output is ActivateBonusPinOutputModel || output is ActivateMoneyPinOutputModel) {
            analyticsSender.trackEvent(GIFT_CODE_ACTIVATED_KEY)
        }
    }

    private companion object {
        const val GIFT_CODE_ACTIVATED_KEY = "addFunds.giftCodeActivated"
    }

}
