package com.vk.typography

import android.graphics.Typeface

/**
 * The font weights the SDK screens set on their texts, each as a system sans-serif face.
 */
enum class FontFamily(private val familyName: String) {
    REGULAR("sans-serif"),
    MEDIUM("sans-serif-medium");

    /**
     * The typeface of this weight.
     */
    fun typeface(): Typeface = Typeface.create(familyName, Typeface.NORMAL)
}
