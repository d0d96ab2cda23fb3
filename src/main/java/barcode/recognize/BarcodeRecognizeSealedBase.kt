/*
 * Sealed root above the recognition response hierarchy, declaring no members of its own.
 */
package barcode.recognize

sealed class BarcodeRecognizeSealedBase
