package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawable of the attribute at [index], loaded through AppCompat so vector drawables work on every
 * API level. Null when the attribute is absent or not a resource reference.
 */
fun TypedArray.getDrawable(context: Context, @StyleableRes index: Int): Drawable? =
    getResourceId(index, 0).takeIf { it != 0 }?.let { AppCompatResources.getDrawable(context, it) }
