package payments.ui

/**
 * Resource ids that callers read as `BonusesStringIds.name` (plurals): each field is the R field of the
 * resource named after it.
 */
object BonusesStringIds {
    const val a = R.plurals.bonuses_string_ids_a
    const val bonusesAmount = R.plurals.bonuses_amount
    const val bonusesApplied = R.plurals.bonuses_applied
    const val c = R.plurals.bonuses_string_ids_c
    const val cashback_bonus_percent = R.plurals.cashback_bonus_percent
    const val d = R.plurals.bonuses_string_ids_d
    const val e = R.plurals.bonuses_string_ids_e
    const val f = R.plurals.bonuses_string_ids_f
    const val g = R.plurals.bonuses_string_ids_g
    const val h = R.plurals.bonuses_string_ids_h
}
