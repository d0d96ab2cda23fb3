/*
 * Base for frame processors. process() wraps each camera buffer in a FirebaseVisionImage using the
 * frame's width, height and rotation, then passes it to the subclass's detect(). The resulting
 * Task is routed to onSuccess or onFailure, so subclasses supply only those three hooks.
 */
package vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.nio.ByteBuffer;

import ru.quasano.sdk.fines.presentation.qrcodescanner.graphics.CameraFrameInfo;

abstract class VisionProcessorBase2<T> implements VisionProcessor {

    private void processImage(@NonNull FirebaseVisionImage image) {
        detect(image)
                .addOnSuccessListener(this::onSuccess)
                .addOnFailureListener(this::onFailure);
    }

    @NonNull
    protected abstract Task<T> detect(@NonNull FirebaseVisionImage image);

    protected abstract void onSuccess(@NonNull T results);

    protected abstract void onFailure(@NonNull Exception e);

    private void processFrame(@NonNull ByteBuffer frameData, @NonNull CameraFrameInfo frameInfo) {
        // The buffer is always tagged as NV21, so callers must pass frames in that layout, with
        // dimensions matching frameInfo.
        FirebaseVisionImageMetadata imageMetadata = new FirebaseVisionImageMetadata.Builder()
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                .setWidth(frameInfo.getWidth())
                .setHeight(frameInfo.getHeight())
                .setRotation(frameInfo.getRotation())
                .build();
        FirebaseVisionImage image = FirebaseVisionImage.fromByteBuffer(frameData, imageMetadata);

        processImage(image);
    }


    @Override
    public synchronized void process(@NonNull ByteBuffer frameData, @NonNull CameraFrameInfo frameInfo) {
        processFrame(frameData, frameInfo);
    }
}
