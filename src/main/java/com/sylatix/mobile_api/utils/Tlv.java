package com.sylatix.mobile_api.utils;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Builds BER-TLV elements: the tag bytes, the BER length of the value, then the value.
 */
public class Tlv {

    /**
     * The TLV element for the given tag and value.
     */
    public static ByteArray create(ByteArray tag, ByteArray value) {
        return ByteArray.q(create(tag.h(), value.h()));
    }

    /**
     * The TLV element for the given tag and value. Lengths below 128 take one byte, lengths below
     * 256 are written as 81 LL and longer ones as 82 LL LL.
     */
    public static byte[] create(byte[] tag, byte[] value) {
        final byte[] length = encodeLength(value.length);
        final byte[] out = new byte[tag.length + length.length + value.length];
        System.arraycopy(tag, 0, out, 0, tag.length);
        System.arraycopy(length, 0, out, tag.length, length.length);
        System.arraycopy(value, 0, out, tag.length + length.length, value.length);
        return out;
    }

    private static byte[] encodeLength(int length) {
        if (length < 0x80) {
            return new byte[]{(byte) length};
        } else if (length <= 0xFF) {
            return new byte[]{(byte) 0x81, (byte) length};
        } else {
            return new byte[]{(byte) 0x82, (byte) (length >> 8), (byte) length};
        }
    }
}
