package com.vk.core.ui.bottomsheet.contract

/**
 * A listener that can be called back with an option selected.
 */
fun interface OptionSelectListener {
    /**
     * The meaning of which is defined by whoever shows the options.
     */
    fun onOptionSelected(which: Int)
}
