/*
 * Stand-in for com.google.firebase:firebase-ml-vision: one barcode found in an image.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * Only format, raw value and box are kept; the library's class also offers display value, value
 * type, corner points and parsed contents.
 */
public class FirebaseVisionBarcode {

    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    private final int format;
    @Nullable
    private final String rawValue;
    @Nullable
    private final Rect boundingBox;

    public FirebaseVisionBarcode(int format, @Nullable String rawValue, @Nullable Rect boundingBox) {
        this.format = format;
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    /** One of the FORMAT_ constants. */
    public int getFormat() {
        return format;
    }

    @Nullable
    public String getRawValue() {
        return rawValue;
    }

    /** The smallest rectangle around the barcode's found points, in upright image coordinates. */
    @Nullable
    public Rect getBoundingBox() {
        return boundingBox;
    }
}
