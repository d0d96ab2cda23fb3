/*
 * Encodes bytes into Base64 text held as ASCII bytes. The public encode method calls
 * encodeInternal with the URL-safe alphabet and '.' as the pad byte. encodeInternal turns each
 * full 3-byte group into four symbols, then handles a tail of one or two bytes. buildReverseTable
 * builds reverse lookup tables for both alphabets when the class loads.
 */
package app.crypto;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class Base64Encoder {

    /**
     * Standard Base64 alphabet per RFC 4648.
     */
    private static final byte[] STANDARD_ALPHABET = new byte[] {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte)'/'
    };

    /**
     * Static initialisers run in textual order, so this table must be declared after
     * STANDARD_ALPHABET; declared earlier, it would read a null array.
     */
    private static final byte[] standardDecodeTable = buildReverseTable(STANDARD_ALPHABET);

    /**
     * URL- and filename-safe Base64 alphabet per RFC 4648.
     */
    private static final byte[] URL_SAFE_ALPHABET = new byte[] {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '-', (byte)'_'
    };

    /**
     * Declared after URL_SAFE_ALPHABET for the same initialisation-order reason as the standard
     * table.
     */
    private static final byte[] urlSafeDecodeTable = buildReverseTable(URL_SAFE_ALPHABET);

    /**
     * Reads input from start up to, but not including, start + length, and returns a new array
     * sized exactly for the output. The caller passes the 64-entry alphabet, so the same bit logic
     * serves either variant.
     */
    private static byte[] encodeInternal(byte[] input, int start, int length, byte[] alphabet, boolean addPadding, byte padding) {
        int end = start + length;

        // rem is the tail of 0, 1 or 2 bytes left after the full groups, and cnt is how many bytes
        // those groups cover; length 5 gives rem 2 and cnt 3.
        final int rem = length % 3;
        byte src0;
        byte src1;
        byte src2;
        byte[] trans;
        byte[] target;

        final int cnt = length - rem;

        // With padding, each started group takes four bytes, so 5 input bytes give 4 + 4 = 8.
        // Without padding, the size is length plus one symbol per started group, so 5 bytes give 1
        // + 1 + 5 = 7: four symbols for the full group and three for the tail.
        target = new byte[addPadding ? (cnt / 3) * 4 + (rem == 0 ? 0 : 4) : (length - 1) / 3 + 1 + length];
        trans = alphabet;
        int targetIndex = 0;

        // Stops before the tail, so the three reads below never run past end.
        for (int i = start; i < end - rem; i += 3) {
            src0 = input[i];
            src1 = input[i + 1];
            src2 = input[i + 2];

            // Bytes are sign-extended when promoted to int, so shifted values carry extra high
            // bits; the final & 0x3F keeps only the 6 bits that index the alphabet. For "Man" (77,
            // 97, 110) the four indices are 19, 22, 5 and 46, giving TWFu.
            target[targetIndex++] = trans[(src0 >>> 2) & 0x3F];
            // src1 is masked with 0xFF before the shift. Otherwise a negative byte would spread
            // set high bits into bits 4 and 5 and corrupt the OR with src0.
            target[targetIndex++] = trans[((src0 << 4) | ((src1 & 0xFF) >>> 4)) & 0x3F];
            target[targetIndex++] = trans[((src1 << 2) | ((src2 & 0xFF) >>> 6)) & 0x3F];
            target[targetIndex++] = trans[src2 & 0x3F];
        }

        // One leftover byte gives two symbols, with its low two bits shifted to the top of the
        // second. 'M' (77) gives indices 19 and 16, followed by two pad bytes when padding is on.
        if (rem == 1) {
            src0 = input[start + cnt];

            target[targetIndex++] = trans[(src0 >>> 2) & 0x3F];
            target[targetIndex++] = trans[(src0 << 4) & 0x3F];
            if (addPadding) {
                target[targetIndex++] = padding;
                target[targetIndex++] = padding;
            }
        } else if (rem == 2) {
            // Two leftover bytes give three symbols and, with padding, one pad byte.
            src0 = input[start + cnt];
            src1 = input[start + cnt + 1];

            target[targetIndex++] = trans[(src0 >>> 2) & 0x3F];
            target[targetIndex++] = trans[((src0 << 4) | ((src1 & 0xFF) >>> 4)) & 0x3F];
            target[targetIndex++] = trans[(src1 << 2) & 0x3F];
            if (addPadding) {
                target[targetIndex++] = padding;
            }
        }

        return target;
    }

    /**
     * Uses the URL-safe alphabet, so the output never contains '+' or '/'; the pad byte is '.'
     * rather than '='.
     */
    @NonNull
    public static byte[] encode(@NonNull byte[] input, int start, int length, boolean addPadding) {
        return encodeInternal(input, start, length, URL_SAFE_ALPHABET, addPadding, (byte) '.');
    }

    /**
     * Builds a 128-entry table indexed by symbol byte that holds the symbol's position in the
     * alphabet, or -1 for bytes not in it. The size assumes every alphabet byte is ASCII, below
     * 0x80, since a larger byte would index out of range.
     */
    private static byte[] buildReverseTable(byte[] alphabet) {
        byte[] table = new byte[0x80];

        Arrays.fill(table, (byte) -1);

        for (int i = 0; i < alphabet.length; i++) {
            byte b = alphabet[i];
            table[b] = (byte) i;
        }

        return table;
    }
}
