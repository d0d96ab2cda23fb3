/*
 * A multi-line text input for an AdditionalData control that keeps every behaviour of
 * BaseTextInputWidget except the single-line flag.
 */
package ru.quasano.money.showcase.widget.showcase2

import android.annotation.SuppressLint
import android.content.Context
import ru.quasano.money.showcase.legacy.components.uicontrols.AdditionalData

/**
 * View которая позволяет ввести дополнительную информацию.
 */
@SuppressLint("ViewConstructor")
internal class AdditionalDataWidget(context: Context, accountIdProvider: AccountIdSource) : BaseTextInputWidget<AdditionalData>(context, accountIdProvider) {

    /**
     * Returning false lets long entries wrap onto several lines instead of scrolling sideways.
     */
    override fun isSingleLine(): Boolean {
        return false
    }
}
