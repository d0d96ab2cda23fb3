/*
 * Stand-in for com.google.firebase:firebase-ml-vision: the luminance of a camera frame,
 * turned upright, for a detector to read.
 */
package com.google.firebase.ml.vision.common;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Only fromByteBuffer is offered and only the luminance is kept; the library also builds images
 * from a Bitmap, byte array, media Image or file path.
 */
public class FirebaseVisionImage {

    private final byte[] luminance;
    private final int width;
    private final int height;

    private FirebaseVisionImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the luminance plane of an NV21 frame (its first width * height bytes) and rotates it by the metadata's
     * rotation. The buffer's position is left as it was.
     */
    @NonNull
    public static FirebaseVisionImage fromByteBuffer(@NonNull ByteBuffer buffer,
                                                     @NonNull FirebaseVisionImageMetadata metadata) {
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        byte[] plane = new byte[width * height];
        ByteBuffer source = buffer.duplicate();
        source.rewind();
        if (source.remaining() < plane.length) {
            throw new IllegalArgumentException("The buffer holds less than a " + width + "x" + height + " frame");
        }
        source.get(plane);
        switch (metadata.getRotation()) {
            case FirebaseVisionImageMetadata.ROTATION_90:
                return new FirebaseVisionImage(rotateClockwise(plane, width, height), height, width);
            case FirebaseVisionImageMetadata.ROTATION_180:
                return new FirebaseVisionImage(rotateHalfTurn(plane), width, height);
            case FirebaseVisionImageMetadata.ROTATION_270:
                byte[] half = rotateHalfTurn(rotateClockwise(plane, width, height));
                return new FirebaseVisionImage(half, height, width);
            default:
                return new FirebaseVisionImage(plane, width, height);
        }
    }

    private static byte[] rotateClockwise(byte[] plane, int width, int height) {
        byte[] rotated = new byte[plane.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = plane[y * width + x];
            }
        }
        return rotated;
    }

    private static byte[] rotateHalfTurn(byte[] plane) {
        byte[] rotated = new byte[plane.length];
        for (int i = 0; i < plane.length; i++) {
            rotated[plane.length - 1 - i] = plane[i];
        }
        return rotated;
    }

    @NonNull
    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
