/*
 * Stand-in for the com.huawei.hms scan SDK (com.huawei.hms:scanplus): the camera scan
 * view. No scanning service stands behind it, so it shows nothing, scans nothing and, once created, tells its error
 * callback so; the scan frame and formats asked for change nothing.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /** Error code: there is no scanning service. */
    public static final int ERROR_SERVICE_MISSING = 1;

    @Nullable
    private OnErrorCallback errorCallback;

    private RemoteView(@NonNull Context context) {
        super(context);
    }

    /** Never called back: nothing is scanned. */
    public void setOnResultCallback(@Nullable OnResultCallback callback) {
    }

    public void setOnErrorCallback(@Nullable OnErrorCallback callback) {
        errorCallback = callback;
    }

    /** Reports ERROR_SERVICE_MISSING to the error callback. */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (errorCallback != null) {
            errorCallback.onError(ERROR_SERVICE_MISSING);
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        errorCallback = null;
    }

    public void pauseContinuouslyScan() {
    }

    public void resumeContinuouslyScan() {
    }

    public interface OnResultCallback {
        void onResult(@Nullable HmsScan[] result);
    }

    public interface OnErrorCallback {
        void onError(int errorCode);
    }

    public static class Builder {
        private Context context;

        @NonNull
        public Builder setContext(@NonNull Activity activity) {
            context = activity;
            return this;
        }

        @NonNull
        public Builder setBoundingBox(@Nullable Rect boundingBox) {
            return this;
        }

        @NonNull
        public Builder setFormat(int format, int... moreFormats) {
            return this;
        }

        @NonNull
        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
