/*
 * Builds the fixed, ordered list of eight help topics shown in the help tour, and lets the caller
 * clear the "new" mark on one topic. Each topic bundles a title, icon, description and two or
 * three tour pages of image, title and content resources. Each topic's `selected` flag is read
 * from the remote config's marked-views storage when the repository is created. After that,
 * `selectItem` is the only path that changes the flags: it writes the change to that storage and
 * to the in-memory list. The card cost is formatted once at construction and passed as a content
 * argument to a single page.
 */
package help

import app.datetime.format.MoneyFormatter
import app.remoteconfig.RemoteConfigProvider
import io.you.money.R
import ru.quasano.money.core.model.Amount
import ru.quasano.money.help.domain.HelpItem
import ru.quasano.money.help.domain.HelpTourPage
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Dummy repository with information for help tour
 */
class HelpItemsRepository(
    yCardCost: () -> Amount,
    private val currencyFormatter: MoneyFormatter,
    private val applicationConfig: RemoteConfigProvider
) : HelpItemsSource {

    /**
     * Holds the current snapshot of all items in display order. It is replaced, not mutated, by
     * `selectItem`, so a list returned earlier keeps its old `selected` values.
     */
    private var helpItems: List<HelpItem>
    /**
     * The constructor properties `currencyFormatter` and `applicationConfig` are assigned before
     * this block runs, which is why `isEnabled` can already be called for every item here.
     */
    init {
        // The cost supplier is invoked exactly once. A later change in the cost is not reflected
        // until a new repository is built.
        val yCard = yCardCost()
        // Formats the cost's value together with its currency code. The `toString()` call on the
        // next line turns whatever the formatter returns into plain text.
        val amount = currencyFormatter.formatWhole(yCard.value, yCard.currencyCode)
        // A one-element argument list. Only the second "ycards" page receives it as
        // `contentArguments`; every other page is built without arguments.
        val yCardSubtitleArgs = listOf(amount.toString())

        // Order here is the display order. It does not follow the faq_N slide numbering: loyalty
        // uses faq_8 but sits before QR (faq_6) and discounts (faq_7). In the velviren item
        // the first page shows the "second" strings and the second page shows the "first" ones.
        helpItems = mutableListOf(
            HelpItem(
                titleId = R.string.help_items_payments,
                iconId = R.drawable.ic_home_m,
                descriptionId = R.string.help_items_payments_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_1_1,
                        titleId = R.string.help_items_payments_first_slide_title,
                        contentId = R.string.help_items_payments_first_slide_content,
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_1_2,
                        titleId = R.string.help_items_payments_second_slide_title,
                        contentId = R.string.help_items_payments_second_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_CATALOG,
                selected = isEnabled(SelectedViewId.ABOUT_CATALOG)
            ),
            HelpItem(
                titleId = R.string.help_items_transfer,
                iconId = R.drawable.ic_transfer_m,
                descriptionId = R.string.help_items_transfer_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_2_1,
                        titleId = R.string.help_items_transfer_first_slide_title,
                        contentId = R.string.help_items_transfer_first_slide_content,
                        ),
                    HelpTourPage(
                        imageId = R.drawable.faq_2_2,
                        titleId = R.string.help_items_transfer_second_slide_title,
                        contentId = R.string.help_items_transfer_second_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_TRANSFER,
                selected = isEnabled(SelectedViewId.ABOUT_TRANSFER)
            ),
            HelpItem(
                titleId = R.string.help_items_ycards,
                iconId = R.drawable.ic_favorite_non_filled_m,
                descriptionId = R.string.help_items_ycards_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_3_1,
                        titleId = R.string.help_items_vcards_first_slide_title,
                        contentId = R.string.help_items_vcards_first_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_3_2,
                        titleId = R.string.help_items_vcards_second_slide_title,
                        contentId = R.string.help_items_vcards_second_slide_content,
                        contentArguments = yCardSubtitleArgs
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_3_3,
                        titleId = R.string.help_items_vcards_third_slide_title,
                        contentId = R.string.help_items_vcards_third_slide_content
                    ),
                ),
                selectedViewId = SelectedViewId.ABOUT_YCARDS,
                selected = isEnabled(SelectedViewId.ABOUT_YCARDS)
            ),
            HelpItem(
                titleId = R.string.help_items_favorites,
                iconId = R.drawable.ic_card_m,
                descriptionId = R.string.help_items_favorites_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_4_1,
                        titleId = R.string.help_items_favorites_first_slide_title,
                        contentId = R.string.help_items_favorites_first_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_4_2,
                        titleId = R.string.help_items_favorites_second_slide_title,
                        contentId = R.string.help_items_favorites_second_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_4_3,
                        titleId = R.string.help_items_favorites_third_slide_title,
                        contentId = R.string.help_items_favorites_third_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_FAVORITES,
                selected = isEnabled(SelectedViewId.ABOUT_FAVORITES)
            ),
            HelpItem(
                titleId = R.string.help_items_velviren,
                iconId = R.drawable.ic_calendar_m,
                descriptionId = R.string.help_items_velviren_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_5_1,
                        titleId = R.string.help_items_velviren_second_slide_title,
                        contentId = R.string.help_items_velviren_second_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_5_2,
                        titleId = R.string.help_items_velviren_first_slide_title,
                        contentId = R.string.help_items_velviren_first_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_VELVIREN,
                selected = isEnabled(SelectedViewId.ABOUT_VELVIREN)
            ),
            HelpItem(
                titleId = R.string.help_items_loyalty,
                iconId = R.drawable.ic_loyalty_m,
                descriptionId = R.string.help_items_loyalty_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_8_1,
                        titleId = R.string.help_items_loyalty_first_slide_title,
                        contentId = R.string.help_items_loyalty_first_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_8_2,
                        titleId = R.string.help_items_loyalty_second_slide_title,
                        contentId = R.string.help_items_loyalty_second_slide_content
                    ),
                    HelpTourPage(
                        imageId = R.drawable.faq_8_3,
                        titleId = R.string.help_items_loyalty_third_slide_title,
                        contentId = R.string.help_items_loyalty_third_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_LOYALTY,
                selected = isEnabled(SelectedViewId.ABOUT_LOYALTY)
            ),
            HelpItem(
                titleId = R.string.help_items_qr,
                iconId = R.drawable.ic_qr_m,
                descriptionId = R.string.help_items_qr_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_6_1,
                        titleId = R.string.help_items_qr_first_slide_title,
                        contentId = R.string.help_items_qr_first_slide_content,
                        ),
                    HelpTourPage(
                        imageId = R.drawable.faq_6_2,
                        titleId = R.string.help_items_qr_second_slide_title,
                        contentId = R.string.help_items_qr_second_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_QR,
                selected = isEnabled(SelectedViewId.ABOUT_QR)
            ),
            HelpItem(
                titleId = R.string.help_items_discounts,
                iconId = R.drawable.ic_discount_m,
                descriptionId = R.string.help_items_discounts_description,
                pages = listOf(
                    HelpTourPage(
                        imageId = R.drawable.faq_7_1,
                        titleId = R.string.help_items_discounts_first_slide_title,
                        contentId = R.string.help_items_discounts_first_slide_content,
                        ),
                    HelpTourPage(
                        imageId = R.drawable.faq_7_2,
                        titleId = R.string.help_items_discounts_second_slide_title,
                        contentId = R.string.help_items_discounts_second_slide_content
                    )
                ),
                selectedViewId = SelectedViewId.ABOUT_DISCOUNTS,
                selected = isEnabled(SelectedViewId.ABOUT_DISCOUNTS)
            )
        )
    }

    /**
     * Asks the marked-views storage whether this item's mark is still on. It is called only from
     * `init`, once per item, so each `selected` value is a snapshot taken at construction.
     */
    private fun isEnabled(itemId: SelectedViewId): Boolean {
        // Reads the storage on every call with no caching here, so the eight items each trigger
        // their own lookup.
        return applicationConfig.markedViewsStorage.isEnabled(itemId)
    }

    /**
     * Clears the mark for one topic and returns the full, updated list. Passing null changes
     * nothing, neither storage nor list, and just returns the current items.
     */
    override fun selectItem(selectedViewId: SelectedViewId?): List<HelpItem> {
        // A non-null id is handled even if no item carries it: storage is still disabled for that
        // id, and the list is rebuilt with the same contents.
        if (selectedViewId != null) {
            // Storage is updated before the in-memory list. A repository constructed later reads
            // its flags from this storage in `init`, while this instance relies on the `map`
            // below.
            applicationConfig.markedViewsStorage.disable(selectedViewId)
            // only the chosen item loses its mark, the rest stay as they are
            helpItems = helpItems.map {
                // Only the matching item is copied with `selected = false`; every other element is
                // the same object as before. For example, selecting `ABOUT_QR` replaces the
                // seventh element and reuses the other seven. Repeating the call for the same id
                // yields an equal list.
                if (selectedViewId == it.selectedViewId) it.copy(selected = false) else it
            }
        }
        // Always returns all eight items in display order, marked or not, rather than a filtered
        // subset.
        return helpItems
    }
}
