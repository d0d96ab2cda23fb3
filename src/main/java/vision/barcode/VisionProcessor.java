/*
 * Contract for camera-frame consumers. process() takes raw frame bytes with the frame's size and
 * rotation info and may throw FirebaseMLException; stop() ends processing.
 */
package vision.barcode;

import androidx.annotation.NonNull;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.ByteBuffer;

import ru.quasano.sdk.fines.presentation.qrcodescanner.graphics.CameraFrameInfo;

public interface VisionProcessor {

    void process(@NonNull ByteBuffer frameData, @NonNull CameraFrameInfo frameInfo) throws FirebaseMLException;

    void stop();
}
