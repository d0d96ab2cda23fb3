package additionalsource.adapter

/**
 * Heading row shown above the sources; the adapter binds it to a TitleViewHolder.
 */
data class TitleItem(val title: String) : AdditionalSourceItem()
