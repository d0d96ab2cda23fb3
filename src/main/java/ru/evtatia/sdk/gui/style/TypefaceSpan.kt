package ru.evtatia.sdk.gui.style

import android.graphics.Typeface

/**
 * Sets [typeface] on the text it covers (see [CustomTypefaceSpan]).
 */
class TypefaceSpan(typeface: Typeface) : CustomTypefaceSpan(typeface)
