/*
 * Stand-in for com.google.firebase:firebase-ml-vision: hands out barcode detectors.
 */
package com.google.firebase.ml.vision;

import androidx.annotation.NonNull;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

public class FirebaseVision {

    private static final FirebaseVision INSTANCE = new FirebaseVision();

    private FirebaseVision() {
    }

    /**
     * Needs no initialised default Firebase app here; the library's getInstance throws
     * IllegalStateException without one.
     */
    @NonNull
    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    /** A detector for every barcode format. */
    @NonNull
    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return getVisionBarcodeDetector(new FirebaseVisionBarcodeDetectorOptions.Builder().build());
    }

    @NonNull
    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector(@NonNull FirebaseVisionBarcodeDetectorOptions options) {
        return new FirebaseVisionBarcodeDetector(options);
    }
}
