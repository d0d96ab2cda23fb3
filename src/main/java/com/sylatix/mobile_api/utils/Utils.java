package com.sylatix.mobile_api.utils;

import com.sylatix.mobile_api.bytes.ByteArray;

import java.util.Arrays;

/**
 * Byte helpers shared by the card library: copying ranges and wiping key material.
 */
public class Utils {

    /**
     * A new array with the bytes of {@code source} from {@code from} (inclusive) to {@code to}
     * (exclusive).
     */
    public static byte[] copyArrayRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }

    /**
     * Overwrites every byte of the buffer with zero.
     */
    public static void clearByteArray(ByteArray data) {
        if (data != null) {
            clearByteArray(data.h());
        }
    }

    /**
     * Overwrites every byte of the array with zero.
     */
    public static void clearByteArray(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
