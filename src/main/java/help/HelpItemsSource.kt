package help

import ru.quasano.money.help.domain.HelpItem
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Source of the help tour items.
 */
interface HelpItemsSource {

    /**
     * Marks the item with [selectedViewId] as seen (no longer selected) and returns the current
     * items; null only returns them.
     */
    fun selectItem(selectedViewId: SelectedViewId?): List<HelpItem>
}
