/*
 * Stand-in for com.google.firebase:firebase-ml-vision: size, pixel format and rotation
 * of a camera frame.
 */
package com.google.firebase.ml.vision.common;

import androidx.annotation.NonNull;

public class FirebaseVisionImageMetadata {

    /** android.graphics.ImageFormat.NV21: a full-size luminance plane followed by the chroma plane. */
    public static final int IMAGE_FORMAT_NV21 = 17;

    /** Rotations, in quarter turns clockwise, that make the frame upright. */
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final int width;
    private final int height;
    private final int format;
    private final int rotation;

    private FirebaseVisionImageMetadata(int width, int height, int format, int rotation) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public int getRotation() {
        return rotation;
    }

    public static class Builder {
        private int width;
        private int height;
        private int format = IMAGE_FORMAT_NV21;
        private int rotation = ROTATION_0;

        @NonNull
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        @NonNull
        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /** Throws IllegalArgumentException for a non-positive size, a format other than NV21 or a rotation out of 0..3. */
        @NonNull
        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Image width and height must be positive");
            }
            // Only NV21 passes here, whereas the library also accepts YV12 frames through its
            // IMAGE_FORMAT_YV12 constant, which this stub does not define.
            if (format != IMAGE_FORMAT_NV21) {
                throw new IllegalArgumentException("Unsupported image format: " + format);
            }
            if (rotation < ROTATION_0 || rotation > ROTATION_270) {
                throw new IllegalArgumentException("Invalid rotation: " + rotation);
            }
            return new FirebaseVisionImageMetadata(width, height, format, rotation);
        }
    }
}
