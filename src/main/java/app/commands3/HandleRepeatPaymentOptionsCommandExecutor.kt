/*
 * Classifies a repeat-payment command into one of three RepeatFavoriteParametersType values and
 * packs that type with the command's own data into RepeatFavoriteParameters. The pattern id is
 * read first, the type is then chosen by a fixed priority, and only the SHOWCASE type gets an
 * scid. Options, parameters and title are passed through unchanged.
 */
package app.commands3

import payment.repeat.PaymentPatternChecker
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.favorites.commands.RepeatFavoriteParametersType

class HandleRepeatPaymentOptionsCommandExecutor<ACTION>(
    private val patternIdIntegration: PaymentPatternChecker,
) : CommandExecutor<ACTION, HandleRepeatPaymentOptionsCommand<ACTION>> {

    override suspend fun execute(
        command: HandleRepeatPaymentOptionsCommand<ACTION>,
    ): ACTION {

        // pattern_id takes precedence over scid, and when neither key exists the id falls back to
        // an empty string instead of aborting.
        val patternId = command.paymentParameters["pattern_id"]
            ?: command.paymentParameters["scid"]
            ?: ""

        // The checks run in order. Any amount-editable option gives PAYMENT_PARAMETERS even if the
        // pattern would validate. Otherwise a pattern accepted by validatePattern gives MOBILE,
        // and everything else is SHOWCASE.
        val type = when {
            command.items.hasParameterItems() -> {
                RepeatFavoriteParametersType.PAYMENT_PARAMETERS
            }

            patternIdIntegration.validatePattern(
                patternId,
                command.paymentParameters
            ) -> {
                RepeatFavoriteParametersType.MOBILE
            }

            else -> {
                RepeatFavoriteParametersType.SHOWCASE
            }
        }

        val scid = when (type) {
            RepeatFavoriteParametersType.SHOWCASE -> {
                // Only SHOWCASE converts the pattern id through getPatternScid. MOBILE and
                // PAYMENT_PARAMETERS always get a null scid.
                try {
                    patternIdIntegration.getPatternScid(patternId)
                } catch (ignored: NumberFormatException) {
                    // keep the raw pattern id when it cannot be converted
                    patternId
                }
            }

            else -> null
        }

        return command.transform(
            RepeatFavoriteParameters(
                type = type,
                paymentParameters = command.paymentParameters,
                repeatPaymentOptions = command.items,
                title = command.title,
                scid = scid
            )
        )
    }

    private fun List<RepeatPaymentOption>.hasParameterItems(): Boolean {
        // True when at least one option is an AmountEditableRepeatPaymentOption, and false for an
        // empty list.
        return this.filterIsInstance<AmountEditableRepeatPaymentOption>()
            .isNotEmpty()
    }
}
