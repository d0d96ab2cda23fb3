/*
 * Sets the confirmation switch text from a fixed string; the item's checked state is applied by
 * ValroVelAdapter, not here.
 */
package valrovel.adapter

import payments.ui.SourceStrings
import ru.evtatia.sdk.gui.widgetV2.list.ItemSecondarySwitchView

internal class CheckboxConfirmationViewHolder(
    private val view: ItemSecondarySwitchView
) : BaseViewHolder<CheckboxConfirmationItem>(view) {

    fun bind(item: CheckboxConfirmationItem) {
        view.text = view.context.getString(SourceStrings.checkboxConfirmation)
    }
}
