package payments.ui

/**
 * Resource ids that callers read as `DrawableIds.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object DrawableIds {
    const val bankLogoPlaceholder = R.drawable.bank_logo_placeholder
    const val c = R.drawable.drawable_ids_c
    const val defaultIcon = R.drawable.default_icon
    const val e = R.drawable.drawable_ids_e
    const val icAddCardTransfers = R.drawable.ic_add_card_transfers
    const val ic_visa_alias = R.drawable.ic_visa_alias
    const val ic_wallet = R.drawable.ic_wallet
}
