/*
 * Runs a Firebase ML barcode detector on camera images and passes each successful result list to
 * an optional listener. The base class turns frames into images and calls detect(), then routes
 * the finished task to onSuccess or onFailure. Failures are only logged, and stop() closes the
 * detector.
 */
package vision.barcode;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.IOException;
import java.util.List;

public final class BarcodeProcessor extends VisionProcessorBase2<List<FirebaseVisionBarcode>> {

    @Nullable
    private BarcodeResultListener listener;

    @NonNull
    private final FirebaseVisionBarcodeDetector detector;

    public BarcodeProcessor(@NonNull FirebaseVisionBarcodeDetector detector) {
        this.detector = detector;
    }

    @NonNull
    @Override
    protected Task<List<FirebaseVisionBarcode>> detect(@NonNull FirebaseVisionImage image) {
        return detector.detectInImage(image);
    }

    @Override
    protected final void onSuccess(@NonNull List<FirebaseVisionBarcode> barcodes) {
        // The field is read once into a local, so a setListener(null) between the check and the
        // call cannot cause a NullPointerException. With no listener set, the results are dropped.
        BarcodeResultListener listenerLocal = listener;
        if (listenerLocal != null) {
            listenerLocal.onBarcodesDetected(barcodes);
        }
    }

    @Override
    protected final void onFailure(@NonNull Exception e) {
        Log.e("BarcodeProcessor", "Barcode detection failed", e);
    }

    public void setListener(@Nullable BarcodeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        try {
            // A close error is logged and swallowed, so stop() never passes an IOException on to
            // its caller.
            detector.close();
        } catch (IOException e) {
            Log.e("BarcodeProcessor", "Exception thrown while trying to close Barcode Detector", e);
        }
    }

    public interface BarcodeResultListener {

        void onBarcodesDetected(@NonNull List<FirebaseVisionBarcode> barcodes);
    }
}
