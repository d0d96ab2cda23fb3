package ru.quasano.money.showcase.view

import androidx.annotation.IntRange

import ru.quasano.money.showcase.legacy.components.uicontrols.Select

interface SelectionDialogHandle {

    fun setIndexListener(listener: OnItemSelectedListener)

    interface DialogDelegate {

        fun createSelection(select: Select, selectedIndex: Int?): SelectionDialogHandle

        fun createDefaultSelection(select: Select): SelectionDialogHandle
    }

    interface OnItemSelectedListener {
        /**
         * Receives a non-negative position of the chosen item.
         */
        fun onIndexSelected(@IntRange(from = 0) index: Int)
    }
}
