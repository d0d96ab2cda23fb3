/*
 * Joins two byte arrays into a new one holding first's bytes and then last's, e.g. {1, 2} and {3}
 * give {1, 2, 3}.
 */
package ru.quasano.money.utils;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class ByteArrays {

    @NonNull
    public static byte[] concat(@NonNull byte[] first, @NonNull byte[] last) {
        byte[] buffer = Arrays.copyOf(first, first.length + last.length);
        System.arraycopy(last, 0, buffer, first.length, last.length);
        return buffer;
    }
}
