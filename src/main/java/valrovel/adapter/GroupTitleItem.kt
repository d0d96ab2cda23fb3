package valrovel.adapter

/**
 * Heading row shown above a group of payment instruments.
 */
internal data class GroupTitleItem(
    val title: String
) : PaymentInstrumentItem()
