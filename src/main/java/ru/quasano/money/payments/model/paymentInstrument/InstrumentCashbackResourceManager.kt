/*
 * Declares one operation: turning a loyalty program reward into optional cashback subtitle text.
 */
package ru.quasano.money.payments.model.paymentInstrument

import ru.quasano.money.payments.api.model.LoyaltyProgramReward

interface InstrumentCashbackResourceManager {

    fun getCashbackSubtitle(loyaltyProgramReward: LoyaltyProgramReward): CharSequence?
}
