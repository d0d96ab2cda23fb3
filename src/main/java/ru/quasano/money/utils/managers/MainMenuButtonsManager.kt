/*
 * Builds main-menu button items from showcase categories, picking an icon for each, and keeps the
 * user's chosen buttons in public prefs as id strings. getSelectedButtons maps the saved ids onto
 * freshly built buttons, repairs a list shorter than three and writes it back.
 * getUnselectedButtons returns the categories whose ids are not saved. The two methods call each
 * other, but only in a way that ends: getUnselectedButtons calls back only when prefs are empty,
 * and then getSelectedButtons takes the default branch and saves.
 */
package ru.quasano.money.utils.managers

import android.content.res.Resources
import app.dao.LocalCategoriesStorage
import category.CategoryResolver
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.payments.model.ShowcaseItem
import ui.items.MainMenuButtonItem2

class MainMenuButtonsManager(
        private val showcaseRepresentationRepository: LocalCategoriesStorage,
        private val resources: Resources,
        private val packageName: String
) {

    /**
     * For the fixed ids below, an iconSize of 0 picks the small drawable and any other value picks
     * the medium one. All other ids go to CategoryResolver, with R.drawable.favorites as the
     * fallback.
     */
    private fun resolveIconResource(id: Long, iconSize: Int): Int {
        return when (id) {
            // online transport
            523297L -> {
                when (iconSize) {
                    0 -> R.drawable.transport
                    else -> R.drawable.ic_train_m
                }
            }
            // fines
            -3L -> {
                when (iconSize) {
                    0 -> R.drawable.ic_fines_s
                    else -> R.drawable.ic_fines_m
                }
            }
            // bill scan
            -17L -> {
                when (iconSize) {
                    0 -> R.drawable.ic_billscan_s
                    else -> R.drawable.ic_billscan_m
                }
            }
            // search
            -7L -> {
                when (iconSize) {
                    0 -> R.drawable.ic_search_s
                    else -> R.drawable.ic_search_m
                }
            }
            // discount
            -6L -> {
                when (iconSize) {
                    0 -> R.drawable.ic_discount_s
                    else -> R.drawable.ic_discount_m
                }
            }
            // loyalty
            -12L -> {
                when (iconSize) {
                    0 -> R.drawable.ic_loyalty_s
                    else -> R.drawable.ic_card_barcode_m
                }
            }
            else -> CategoryResolver.getIconForCategoryIdOrFallback(showcaseRepresentationRepository, resources, packageName, id, iconSize, R.drawable.favorites)
        }
    }

    fun getSelectedButtons(
            iconSize: Int,
            actionClickListener: ((MainMenuButtonItem2) -> Unit)? = null
    ): List<MainMenuButtonItem2> {
        val buttons = arrayListOf<MainMenuButtonItem2>()
        // Built from the full category list, so saved ids with no matching category are silently
        // dropped by mapNotNull below.
        val allButtons = buildButtons(iconSize, actionClickListener)
        // keep the order of the saved ids
        buttons.addAll(
                App.getAnalyticsConfig().publicPrefs.mainMenuButtons
                        .map { id -> id.toLong() }
                        .mapNotNull { id -> allButtons.firstOrNull { it.itemId == id } }
        )
        // Fewer than three saved buttons is repaired: with exactly two, the first unselected
        // button is appended; with zero or one, the list is replaced by the first three default categories.
        // The result is then persisted.
        if (buttons.size < 3) {
            // Example: saved "5","9","12" with 9 no longer in the categories gives two buttons, so
            // the first category whose id is not 5, 9 or 12 is appended.
            when (buttons.size) {
                2 -> {
                    buttons.add(getUnselectedButtons(iconSize, actionClickListener).first())
                }
                else -> {
                    buttons.clear()
                    // Default categories are built directly and are not checked against the full
                    // category list.
                    buttons.addAll(
                            buildButtons(iconSize, actionClickListener) { App.getResourceProvider(resources).defaultCategories.take(3) }
                    )
                }
            }
            // Overwriting prefs here also discards any stale ids that matched nothing.
            saveSelectedButtons(buttons)
        }
        return buttons
    }

    fun getUnselectedButtons(
            iconSize: Int,
            actionClickListener: ((MainMenuButtonItem2) -> Unit)? = null
    ): List<MainMenuButtonItem2> {
        // Holds the saved ids, which are the ones to exclude from the result.
        var unselectedIds = App.getAnalyticsConfig().publicPrefs.mainMenuButtons.map { it.toLong() }
        if (unselectedIds.isEmpty()) {
            // Reached only when nothing is saved. getSelectedButtons then fills in the defaults
            // and persists them, so this reads the same ids that a later call would find in prefs.
            unselectedIds = getSelectedButtons(iconSize).map { it.itemId }
        }
        return buildButtons(iconSize, actionClickListener)
                .filter { unselectedIds.contains(it.itemId).not() }
    }

    /**
     * getSelectedButtons swaps the default dataSource for the default categories when it rebuilds
     * a short list.
     */
    private fun buildButtons(
            iconSize: Int,
            actionClickListener: ((MainMenuButtonItem2) -> Unit)?,
            dataSource: () -> List<ShowcaseItem> = { App.getResourceProvider(resources).categories }
    ): List<MainMenuButtonItem2> {
        return dataSource().map {
            it.toListItem(iconSize, actionClickListener)
        }
    }

    /**
     * Stored as strings in list order; getSelectedButtons parses them back with toLong and keeps
     * that order.
     */
    fun saveSelectedButtons(mainMenuButtons: List<MainMenuButtonItem2>) {
        val prefs = App.getAnalyticsConfig().publicPrefs
        prefs.mainMenuButtons = mainMenuButtons.map { it.itemId.toString() }
    }

    private fun ShowcaseItem.toListItem(iconSize: Int, actionClickListener: ((MainMenuButtonItem2) -> Unit)?): MainMenuButtonItem2 {
        // The category id becomes itemId, the value that saved prefs are matched against.
        return MainMenuButtonItem2(this.id, this.title, resolveIconResource(this.id, iconSize), actionClickListener)
    }

    companion object
}
