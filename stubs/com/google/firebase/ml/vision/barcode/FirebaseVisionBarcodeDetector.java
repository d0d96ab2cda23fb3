/*
 * Stand-in for com.google.firebase:firebase-ml-vision: finds the barcodes of an image
 * with the com.google.zxing decoders, on a background thread, among the formats of its options.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector implements Closeable {

    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(FirebaseVisionBarcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-detector");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private volatile boolean closed;

    public FirebaseVisionBarcodeDetector(@NonNull FirebaseVisionBarcodeDetectorOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (Map.Entry<Integer, BarcodeFormat> format : FORMATS.entrySet()) {
            int flags = options.getBarcodeFormats();
            if (flags == FirebaseVisionBarcode.FORMAT_ALL_FORMATS || (flags & format.getKey()) != 0) {
                formats.add(format.getValue());
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** The barcodes found, none when there is none; fails once the detector is closed. */
    @NonNull
    public Task<List<FirebaseVisionBarcode>> detectInImage(@NonNull FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(
                    new FirebaseMLException("The detector is closed", FirebaseMLException.FAILED_PRECONDITION));
        }
        return Tasks.call(EXECUTOR, () -> detect(image));
    }

    @NonNull
    private List<FirebaseVisionBarcode> detect(@NonNull FirebaseVisionImage image) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)) {
                barcodes.add(new FirebaseVisionBarcode(formatOf(result.getBarcodeFormat()), result.getText(),
                        boundsOf(result.getResultPoints())));
            }
        } catch (NotFoundException e) {
            // No barcode in this image.
        }
        return barcodes;
    }

    private static int formatOf(@NonNull BarcodeFormat barcodeFormat) {
        for (Map.Entry<Integer, BarcodeFormat> format : FORMATS.entrySet()) {
            if (format.getValue() == barcodeFormat) {
                return format.getKey();
            }
        }
        return FirebaseVisionBarcode.FORMAT_UNKNOWN;
    }

    /**
     * For a one-dimensional code zxing reports just two points on one scan row, so the box here is
     * about zero pixels tall, whereas the library gives a rectangle around the whole barcode.
     */
    @Nullable
    private static Rect boundsOf(@Nullable ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        if (left > right) {
            return null;
        }
        return new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
