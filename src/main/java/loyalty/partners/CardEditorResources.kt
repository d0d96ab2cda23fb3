/*
 * Gathers the string resource ids of the loyalty cards screens as compile-time constants, so
 * callers name a string through this object instead of through the R class. Each constant equals
 * the R field it is set from and holds no text itself. The nested string object keeps three more
 * ids under a string.name path, following the nesting that R itself uses.
 */
package loyalty.partners

/**
 * Resource ids that callers read as `CardEditorResources.name` (strings): each field is the R field of the
 * resource named after it.
 */
object CardEditorResources {
    const val addButtonText = R.string.add_button_text
    const val addCardLabel = R.string.add_card_label
    const val addCardTitle = R.string.add_card_title
    const val allPartnersTitle = R.string.all_partners_title
    const val barcodeError = R.string.barcode_error
    const val barcodeHint = R.string.barcode_hint
    const val barcodeHintInvalid = R.string.barcode_hint_invalid
    const val barcodeLabel = R.string.barcode_label
    const val cardDetailsRemoveSuccess = R.string.card_details_remove_success
    const val cardNameError = R.string.card_name_error
    const val cardNameLabel = R.string.card_name_label
    const val cardNumberError = R.string.card_number_error
    const val cardNumberLabel = R.string.card_number_label
    const val cardRejectedNotice = R.string.card_rejected_notice
    const val editButtonText = R.string.edit_button_text
    /**
     * These four keep the resource's snake_case name as the constant name, unlike the camelCase
     * fields around them, so callers must use them exactly as written.
     */
    const val loyalty_cards_add_new_card = R.string.loyalty_cards_add_new_card
    const val loyalty_cards_empty_card_list_subtitle = R.string.loyalty_cards_empty_card_list_subtitle
    const val loyalty_cards_empty_card_list_title = R.string.loyalty_cards_empty_card_list_title
    const val loyalty_cards_show_all_partners = R.string.loyalty_cards_show_all_partners
    const val m = R.string.card_editor_resources_m
    const val manualInput = R.string.manual_input
    const val manualInputTooltip = R.string.manual_input_tooltip
    const val newCardTitle = R.string.new_card_title
    const val noticeText = R.string.notice_text
    const val promoCardTitle = R.string.promo_card_title
    const val savedCardsEmptyButton = R.string.saved_cards_empty_button
    const val savedCardsEmptyTitle = R.string.saved_cards_empty_title

    /**
     * Reached as CardEditorResources.string.action_all and so on; its ids are not repeated among
     * the fields above.
     */
    object string {
        const val action_all = R.string.action_all
        const val saved_cards_title = R.string.saved_cards_title
        const val title_my_cards = R.string.title_my_cards
    }
}
