package ru.quasano.money.showcase.widget.showcase2

import android.annotation.SuppressLint
import android.content.Context
import app.datetime.format.DateFormatter
import datepicker.DatePickerDialog
import datetime.DateTime
import ru.quasano.money.showcase.legacy.components.uicontrols.Date
import ru.evtatia.sdk.gui.widget.TextInputView

/**
 * View который позволяет корректировать значение поля ввода выбрав подходящую дату.
 */
@SuppressLint("ViewConstructor")
internal open class DateView<T : Date>(context: Context, accountIdProvider: AccountIdSource) : BaseTextInputWidget<T>(context, accountIdProvider) {
    /**
     * Held so the open picker can be dismissed when the view leaves the window.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var dateTime: DateTime = DateTime.now()

    override fun isSingleLine(): Boolean {
        return true
    }

    override fun bindComponent(inputView: TextInputView, control: T) {
        with(inputView.editText) {
            // Not focusable, so a tap opens the picker instead of the keyboard and the text is
            // only ever set from a chosen date.
            isFocusable = false
            setTextIsSelectable(false)
            setOnClickListener { showDatePickerDialog() }
        }
        // The stored value takes precedence, then the upper bound, then the current date
        dateTime = control.toDateTime() ?: component.max ?: dateTime
    }

    private fun showDatePickerDialog() {
        val (year, month, day) = Triple(dateTime.year, dateTime.month, dateTime.dayOfMonth)
        // DateTime and the picker both count months from zero (January is 0), so the month is
        // passed and read back unchanged.
        val dialog = DatePickerDialog(context, year, month, day)
        dialog.setOnDateSetListener { year, month, date ->
            setDateTime(DateTime.of(year, month, date, 0, 0))
        }
        // Bounds must be applied before show() so the first displayed state already respects them.
        setupDialog(dialog)
        dialog.show()
        datePickerDialog = dialog
    }

    private fun setDateTime(date: DateTime) {
        // The stored value and the shown text use different formats; dateTime is updated last so
        // the next dialog opens on the chosen day.
        setValue(date.format(Date.VALUE_FORMAT))
        input.setText(date.format(DateFormatter.longDateFormat))
        dateTime = date
    }

    private fun setupDialog(dialog: DatePickerDialog) {
        val picker = dialog.getDatePicker()
        // Bounds are converted to epoch milliseconds; an absent bound leaves the picker's own
        // limit.
        component.min?.let { picker.minDate = it.toDate().time }
        component.max?.let { picker.maxDate = it.toDate().time }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here keeps a dialog from outliving the view's window.
        datePickerDialog?.dismiss()
    }
}
