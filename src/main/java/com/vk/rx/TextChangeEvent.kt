/*
 * Describes one TextView text change: the view, the text, and the start, before and count values
 * that TextWatcher.onTextChanged reports. The companion's create returns the private
 * implementation class.
 */
package com.vk.rx

import android.widget.TextView

abstract class TextChangeEvent {

    abstract val view: TextView

    abstract val text: CharSequence

    abstract val start: Int

    abstract val before: Int

    abstract val count: Int

    private class TextChangeEventImpl(
        override val view: TextView,
        override val text: CharSequence,
        override val start: Int,
        override val before: Int,
        override val count: Int
    ) : TextChangeEvent()

    companion object TextChangeEventFactory {
        fun create(textView: TextView, text: CharSequence, start: Int, before: Int, count: Int): TextChangeEvent {
            return TextChangeEventImpl(textView, text, start, before, count)
        }
    }
}
