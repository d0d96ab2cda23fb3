/*
 * Final class with no members, holding no state and offering no behaviour.
 */
package vision.barcode;

public final class VisionScannerHolder {
}
