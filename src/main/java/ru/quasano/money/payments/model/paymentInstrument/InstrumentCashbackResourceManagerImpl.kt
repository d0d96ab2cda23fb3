/*
 * Builds cashback subtitle text for a payment instrument from Android string resources. A random
 * bonus reward always gets one fixed string. A bonus reward uses its own description if it has
 * one, otherwise a percent text from a plural resource, otherwise null. A reward typed BONUS that
 * is not a LoyaltyProgramBonusReward also yields null.
 */
package ru.quasano.money.payments.model.paymentInstrument

import android.content.res.Resources

import payment.form.DigitTextUtils

import payments.ui.BonusesStringIds
import payments.ui.SourceStrings

import java.math.BigDecimal

import ru.quasano.money.payments.api.model.LoyaltyProgramBonusReward
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.LoyaltyProgramRewardType

class InstrumentCashbackResourceManagerImpl(private val resources: Resources) :
    InstrumentCashbackResourceManager {

    override fun getCashbackSubtitle(loyaltyProgramReward: LoyaltyProgramReward): CharSequence? {
        // The when has no else, so it must cover every reward type, and a new type will not
        // compile until it is handled here.
        return when (loyaltyProgramReward.type) {
            LoyaltyProgramRewardType.BONUS -> {
                (loyaltyProgramReward as? LoyaltyProgramBonusReward)?.let { reward ->
                    getBonusRewardCashbackSubtitle(reward)
                }
            }

            LoyaltyProgramRewardType.RANDOM_BONUS -> {
                resources.getString(SourceStrings.payment_option_instrument_cashback_random_bonus)
            }
        }
    }

    private fun getBonusRewardCashbackSubtitle(loyaltyProgramReward: LoyaltyProgramBonusReward): CharSequence? {
        return when {
            // A non-empty description always wins over the percent, even when a percent is set.
            loyaltyProgramReward.getCashbackDescription().isNullOrEmpty().not() -> {
                loyaltyProgramReward.getCashbackDescription()
            }

            // compareTo ignores scale, so 0.00 is treated as zero
            // here and gives no percent text.
            loyaltyProgramReward.getBonusPercent().compareTo(BigDecimal.ZERO) != 0 -> {
                // For a percent of 5.5, the integer part 5 and the full value 5.5 are both passed
                // to build the text.
                DigitTextUtils.getPluralOrString(
                    resources,
                    BonusesStringIds.cashback_bonus_percent,
                    0,
                    loyaltyProgramReward.getBonusPercent().toInt(),
                    loyaltyProgramReward.getBonusPercent()
                )
            }

            else -> null
        }
    }
}
