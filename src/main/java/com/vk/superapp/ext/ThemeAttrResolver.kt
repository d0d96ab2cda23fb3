/*
 * Resolves a theme attribute to its raw data value in the given context's theme.
 */
package com.vk.superapp.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Each thread gets its own TypedValue, so concurrent callers never share this buffer.
 */
private val typedValueHolder: ThreadLocal<TypedValue> = object : ThreadLocal<TypedValue>() {
    override fun initialValue(): TypedValue = TypedValue()
}

@AttrRes
internal fun @receiver:AttrRes Int.resolveThemeAttribute(context: Context): Int {
    val typedValue = typedValueHolder.get()!!
    context.theme.resolveAttribute(this, typedValue, true)
    return typedValue.data
}
