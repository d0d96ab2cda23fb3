/*
 * A DialogDelegate opens or finds a dialog for a Select and returns a handle, which reports the
 * chosen non-negative index to its listener.
 */
package ru.quasano.money.showcase.view

import androidx.annotation.IntRange

import ru.quasano.money.showcase.legacy.components.uicontrols.Select

interface SelectionDialogHandle {

    fun setListener(listener: OnItemSelectedListener?)

    interface DialogDelegate {

        fun show(select: Select, selectedIndex: Int?): SelectionDialogHandle?

        fun find(select: Select): SelectionDialogHandle?
    }

    interface OnItemSelectedListener {
        fun onItemSelected(@IntRange(from = 0) index: Int)
    }
}
