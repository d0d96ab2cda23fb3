/*
 * Renders a loyalty card's barcode or QR code inside a themed card, with the raw value as a single
 * line of text under linear codes. The composable holds four remembered states. An effect keyed on
 * type and value runs createBarcode on a separate dispatcher. createBarcode chooses a format,
 * encodes a bitmap sized from screen density, and reports success or failure through callbacks
 * that write those states. On failure the image falls back to a 1×1 placeholder and a flag is
 * raised, which a second effect turns into a call to failed.
 */
package ru.quasano.money.loyalty.cards.ui.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util2.toBarcodeFormat
import com.google.zxing.BarcodeFormat
import app.datetime.format.encode
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.quasano.money.loyalty.cards.api.models.BarcodeType
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Minimum on-screen height of the image, applied to every format; QR codes are then fixed at 160dp
 * instead.
 */
private val barcodeHeight = 79.dp

@Composable
internal fun BarcodeL(
    barcodeType: BarcodeType,
    barcodeValue: String,
    failed: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition and not used as an effect key, so a density change alone does not
    // re-encode the barcode.
    val density = LocalDensity.current.density
    // A 1×1 placeholder keeps Image drawable until encoding finishes or fails.
    val barcodeBitmap = remember { mutableStateOf(ImageBitmap(1, 1)) }
    // Starts as an empty string, so an empty text line is laid out before the first result; null
    // later hides the text entirely for QR codes.
    val barcodeString = remember { mutableStateOf<String?>("") }
    val isQrBarcode = remember { mutableStateOf(false) }
    val isFailed = remember { mutableStateOf(false) }

    Card(
        modifier = modifier.testTag("BarcodeLTestTags.barcodeContainer"),
        shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
        backgroundColor = AppTheme.colors.card.background,
        elevation = AppTheme.dimens.elevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(AppTheme.dimens.contentPadding)
        ) {
            Image(
                bitmap = barcodeBitmap.value,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = barcodeHeight)
                    .then(
                        if (isQrBarcode.value) Modifier.height(height = 160.dp)
                        else Modifier
                    )
            )

            // Only a non-null value produces the Text, so QR results show no caption.
            barcodeString.value?.apply {
                Text(
                    text = this,
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.horizontalPadding,
                        top = AppTheme.dimens.topPadding,
                        end = AppTheme.dimens.horizontalPadding,
                    ),
                    color = AppTheme.colors.text.label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }
        }
    }

    // Resetting the flag to false restarts this effect with a false key, which does nothing, and
    // lets a later failure switch it back to true and report again.
    LaunchedEffect(key1 = isFailed.value) {
        if (isFailed.value) {
            failed(barcodeValue)
            isFailed.value = false
        }
    }

    // Changing either key cancels any pending encoding and starts a new one for the new type or
    // value.
    LaunchedEffect(barcodeType, barcodeValue) {
        launch(context = CardDispatcherHolder.dispatcher) {
            createBarcode(
                barcodeType = barcodeType,
                barcodeValue = barcodeValue,
                density = density,
                onBarcodeCreated = { barcode, containsQr ->
                    isQrBarcode.value = containsQr
                    barcodeString.value = if (containsQr.not()) barcodeValue else null
                    barcodeBitmap.value = barcode
                },
                onFailed = {
                    barcodeString.value = ""
                    barcodeBitmap.value = ImageBitmap(1, 1)
                    isFailed.value = true
                }
            )
        }
    }
}

private fun createBarcode(
    barcodeType: BarcodeType,
    barcodeValue: String,
    density: Float,
    onBarcodeCreated: (ImageBitmap, Boolean) -> Unit,
    onFailed: () -> Unit
) {
    // The value length is passed along with the type; a null format is treated like an encoding
    // failure.
    val format = barcodeType.toBarcodeFormat(barcodeValue.length)
    if (format != null) {
        val isQr = format == BarcodeFormat.QR_CODE
        // QR codes are drawn square, linear barcodes at a quarter of the width
        val bitmap: Bitmap? = encode(
            Pair(barcodeValue, format),
            (160 * density).roundToInt(),
            ((if (!isQr) 40 else 160) * density).roundToInt()
        )
        val imageBitmap = bitmap?.asImageBitmap()
        // A null bitmap from encode also ends in onFailed, so the caller sees one failure path for
        // both cases.
        if (imageBitmap != null) {
            onBarcodeCreated(imageBitmap, isQr)
        } else {
            onFailed()
        }
    } else {
        onFailed()
    }
}
