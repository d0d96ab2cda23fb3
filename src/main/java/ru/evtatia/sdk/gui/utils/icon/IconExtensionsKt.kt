package ru.evtatia.sdk.gui.utils.icon

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

/**
 * A new square bitmap holding the largest centred circle of [source]; the corners are transparent.
 * [source] itself is left as it is, so the caller may recycle it afterwards.
 */
fun cropToCircle(source: Bitmap): Bitmap {
    val size = minOf(source.width, source.height)
    // The shader is shifted so the centre of the source lands in the centre of the square.
    val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
        setLocalMatrix(android.graphics.Matrix().apply {
            setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
        })
    }
    val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val radius = size / 2f
    Canvas(result).drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
    return result
}
