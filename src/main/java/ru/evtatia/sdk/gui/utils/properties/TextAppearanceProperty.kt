package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property holding the text appearance style of a text view. Writing a style applies it to the
 * view looked up through [textView]; -1 or 0 mean "no style" and are only stored. Reading gives the
 * last value written, -1 before any.
 */
class TextAppearanceProperty(private val textView: () -> TextView) : ReadWriteProperty<Any?, Int> {

    @StyleRes
    private var appearance: Int = NO_APPEARANCE

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = appearance

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        appearance = value
        if (value != NO_APPEARANCE && value != 0) TextViewCompat.setTextAppearance(textView(), value)
    }

    private companion object {
        const val NO_APPEARANCE = -1
    }
}
