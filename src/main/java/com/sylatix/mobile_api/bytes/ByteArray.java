package com.sylatix.mobile_api.bytes;

import java.util.Arrays;

/**
 * Byte buffer used throughout the contactless-card library for keys, APDUs, TLV tags and values.
 * It holds its own array; {@link #h()} hands that array out, so clearing it wipes the buffer.
 */
public class ByteArray {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private final byte[] mData;

    private ByteArray(byte[] data) {
        mData = data;
    }

    /**
     * A one-byte array holding the given byte.
     */
    public static ByteArray l(byte value) {
        return new ByteArray(new byte[]{value});
    }

    /**
     * A two-byte array holding the given short, most significant byte first.
     */
    public static ByteArray p(short value) {
        return new ByteArray(new byte[]{(byte) (value >> 8), (byte) value});
    }

    /**
     * A copy of the given byte array.
     */
    public static ByteArray n(ByteArray value) {
        return q(value.mData);
    }

    /**
     * Parses a string of hexadecimal digits, two per byte, upper or lower case.
     *
     * @throws IllegalArgumentException when the string has an odd length or a non-hex character
     */
    public static ByteArray o(String hex) {
        final int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + length);
        }
        final byte[] data = new byte[length / 2];
        for (int i = 0; i < data.length; i++) {
            final int high = Character.digit(hex.charAt(2 * i), 16);
            final int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            data[i] = (byte) ((high << 4) | low);
        }
        return new ByteArray(data);
    }

    /**
     * A copy of the given bytes.
     */
    public static ByteArray q(byte[] bytes) {
        return new ByteArray(Arrays.copyOf(bytes, bytes.length));
    }

    /**
     * The bytes themselves, not a copy.
     */
    public byte[] h() {
        return mData;
    }

    /**
     * The bytes as upper-case hexadecimal digits, two per byte.
     */
    public String v() {
        final char[] out = new char[mData.length * 2];
        for (int i = 0; i < mData.length; i++) {
            out[2 * i] = HEX_DIGITS[(mData[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[mData[i] & 0x0F];
        }
        return new String(out);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArray && Arrays.equals(mData, ((ByteArray) o).mData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }
}
