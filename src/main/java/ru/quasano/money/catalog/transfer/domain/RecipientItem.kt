/*
 * Base for selectable recipient options, each tied to a screen view id.
 */
package ru.quasano.money.catalog.transfer.domain

import ru.quasano.money.remoteconfig.model.SelectedViewId

abstract class RecipientItem : Item() {

    abstract fun withSelected(isSelected: Boolean): RecipientItem

    abstract val viewId: SelectedViewId
}
