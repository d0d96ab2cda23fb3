/*
 * Wraps a lambda as a RightActionListener and runs it on each onRightAction call.
 */
package ru.quasano.money.core.view.fragments

import ru.quasano.money.core.view.fragments.YmBottomSheetFragment.RightActionListener

internal class RightActionAdapter(private val action: () -> Unit) : RightActionListener {
    override fun onRightAction() {
        action()
    }
}
