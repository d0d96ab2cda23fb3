package ru.evtatia.sdk.gui.widgetV2.dialog

/**
 * Implemented by a fragment or activity that wants to know when a bottom sheet it hosts appears
 * and goes away; [YmBaseBottomSheetDialogFragment] reports to it with the sheet's fragment tag.
 */
interface DialogListener {
    fun onShow(tag: String?) {}

    fun onDismiss(tag: String?) {}
}
