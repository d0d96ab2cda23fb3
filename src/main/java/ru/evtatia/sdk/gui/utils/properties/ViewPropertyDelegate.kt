package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView

/**
 * A property that is the text of a text view (see [TextProperty]).
 */
class ViewPropertyDelegate(textView: () -> TextView) : TextProperty(textView)
