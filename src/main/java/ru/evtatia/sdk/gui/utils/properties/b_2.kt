package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView

/**
 * A property that is the text of a text view (see [TextProperty]); shrunk name.
 */
class b_2(textView: () -> TextView) : TextProperty(textView)
