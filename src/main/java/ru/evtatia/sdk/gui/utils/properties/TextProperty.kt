package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that is the text of a text view: reading gives the view's current text, writing sets
 * it. The view is looked up through [textView] on every access, so the delegate may be created
 * before the view exists.
 */
open class TextProperty(private val textView: () -> TextView) : ReadWriteProperty<Any?, CharSequence?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? = textView().text

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
        textView().text = value
    }
}
