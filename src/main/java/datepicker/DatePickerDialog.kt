/*
 * Alert dialog that shows a DatePicker inflated from a layout, preset to the given date, with OK
 * and Cancel buttons. Both buttons report to the dialog's own onClick, which passes the picked
 * year, month and day to the listener only on OK. The listener can be set or cleared at any time
 * before that.
 */
package datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker

import androidx.appcompat.app.AlertDialog

import ru.evtatia.sdk.gui.gui.j_2

import app.res.ids2.R

class DatePickerDialog(
        context: Context, year: Int, monthOfYear: Int, dayOfMonth: Int
) : AlertDialog(context, j_2.d), DialogInterface.OnClickListener {

    private val datePicker: DatePicker
    private var onDateSetListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    init {
        val view = inflateDatePickerView()
        setView(view)
        // The cast throws if view_datepicker has no date_picker view or that view is not a
        // DatePicker.
        datePicker = view.findViewById<View>(R.id.date_picker) as DatePicker
        // Month is zero-based, as in Android's DatePicker. The null listener means changes are not
        // reported until OK.
        datePicker.init(year, monthOfYear, dayOfMonth, null)

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
    }

    @SuppressLint("InflateParams")
    private fun inflateDatePickerView(): View {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(R.layout.view_datepicker, null)
    }

    fun getDatePicker(): DatePicker {
        return datePicker
    }

    fun setOnDateSetListener(listener: ((year: Int, month: Int, day: Int) -> Unit)?) {
        onDateSetListener = listener
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == BUTTON_POSITIVE) {
            val result = onDateSetListener

            result?.invoke(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
    }

}
