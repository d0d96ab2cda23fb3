/*
 * Supplies CODE_128 as the package-internal default barcode type, read through
 * getDefaultBarcodeType.
 */
package cards.unknown

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

private val defaultBarcodeType = BarcodeType.CODE_128

internal fun getDefaultBarcodeType() = defaultBarcodeType
