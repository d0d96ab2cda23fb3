/*
 * Gathers string resource ids under short names in one holder. Every field is a const val, so
 * Kotlin copies its value into each caller at compile time, and callers read no field of this
 * object at run time.
 */
package payments.ui

/**
 * Resource ids that callers read as `SourceStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object SourceStrings {
    const val B = R.string.source_strings_b
    const val additionalSourceTitle = R.string.additional_source_title
    const val bank_cards_group_title = R.string.bank_cards_group_title
    const val bonusesNotApplied = R.string.bonuses_not_applied
    const val bonusesTitle = R.string.bonuses_title
    const val bonusesWhenMoneyNotEnough = R.string.bonuses_when_money_not_enough
    /**
     * Charge and debit each come in three variants, with the counterparty fee, with the total fee
     * and without a fee, so these six ids form a grid of operation by fee case.
     */
    const val chargeWithCounterpartyFee = R.string.charge_with_counterparty_fee
    const val chargeWithTotalFee = R.string.charge_with_total_fee
    const val chargeWithoutFee = R.string.charge_without_fee
    const val checkboxConfirmation = R.string.checkbox_confirmation
    const val debitWithCounterpartyFee = R.string.debit_with_counterparty_fee
    const val debitWithTotalFee = R.string.debit_with_total_fee
    const val debitWithoutFee = R.string.debit_without_fee
    /**
     * The instrument and option reasons mirror each other: amount too large, amount too small and
     * insufficient funds each have their own id in both sets.
     */
    const val instrument_reason_amount_too_large = R.string.instrument_reason_amount_too_large
    const val instrument_reason_amount_too_small = R.string.instrument_reason_amount_too_small
    const val instrument_reason_insufficient_funds = R.string.instrument_reason_insufficient_funds
    const val newBankCardTitle = R.string.new_bank_card_title
    const val notEnoughMoney = R.string.not_enough_money
    const val notEnoughMoneyWithFee = R.string.not_enough_money_with_fee
    const val option_reason_amount_too_large = R.string.option_reason_amount_too_large
    const val option_reason_amount_too_small = R.string.option_reason_amount_too_small
    const val option_reason_insufficient_funds = R.string.option_reason_insufficient_funds
    const val payment_option_instrument_cashback_random_bonus = R.string.payment_option_instrument_cashback_random_bonus
    const val textInfo = R.string.text_info
    const val wallet_item_title = R.string.wallet_item_title
}
