/*
 * Renders a string as a barcode bitmap with ZXing. encode picks a path by format. The listed
 * one-dimensional formats go to encodeLinear, which encodes a single row and stretches each column
 * to the requested height. Every other format goes to encodeMatrix, which draws the full matrix
 * with no margin. Set modules become black and all others transparent. Any exception from either
 * path is logged and produces a null result.
 */
package app.datetime.format

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.logging.AppLogger
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Log tag taken from the simple name of ZXing's BarcodeFormat class, not from this file.
 */
private val TAG = BarcodeFormat::class.java.simpleName

fun encode(data: Pair<String, BarcodeFormat>, width: Int, height: Int): Bitmap? {
    return try {
        when (data.second) {
            BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.ITF,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION -> encodeLinear(data, width, height)
            else -> encodeMatrix(data, width, height)
        }
    } catch (e: Exception) {
        AppLogger.warn(TAG, e.message, e)
        null
    }
}

private fun encodeLinear(data: Pair<String, BarcodeFormat>, width: Int, height: Int): Bitmap {
    // Only the linear path URI-encodes the content, so characters such as spaces become percent
    // escapes before encoding.
    val encodedContent = Uri.encode(data.first)
    val writer = MultiFormatWriter()
    // Height 1 asks for one row. The bitmap takes the writer's actual width, which may differ from
    // the requested width.
    val result = writer.encode(encodedContent, data.second, width, 1)
    // the one-pixel-high code is stretched to the requested height
    val bitmap = Bitmap.createBitmap(result.width, height, Bitmap.Config.ARGB_8888)
    for (x in 0 until result.width) {
        val pixels = IntArray(height)
        pixels.fill(if (result.get(x, 0)) Color.BLACK else Color.TRANSPARENT)
        // Writes one column with stride 1 and width 1, covering all rows at column x.
        bitmap.setPixels(pixels, 0, 1, x, 0, 1, height)
    }
    return bitmap
}

private fun encodeMatrix(data: Pair<String, BarcodeFormat>, width: Int, height: Int): Bitmap {
    val hints = mapOf(EncodeHintType.MARGIN to 0)
    val writer = MultiFormatWriter()
    val result = writer.encode(data.first, data.second, width, height, hints)
    val bitmap = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
    for (x in 0 until result.width) {
        for (y in 0 until result.height) {
            bitmap.setPixel(x, y, if (result.get(x, y)) Color.BLACK else Color.TRANSPARENT)
        }
    }
    return bitmap
}
