package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A non-null property that is the text of a text view: reading gives the view's current text
 * (empty when none is set), writing sets it. The view is looked up through [textView] on every
 * access.
 */
class TextPropertyDelegate(private val textView: () -> TextView) : ReadWriteProperty<Any?, CharSequence> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence = textView().text

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence) {
        textView().text = value
    }
}
