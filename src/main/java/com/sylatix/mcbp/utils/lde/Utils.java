/*
 * Static helpers for card identifiers and for logging bytes. The PAN helpers cut a fixed prefix
 * from a digitized card id, strip its padding and return its last four digits. The hex dump helper
 * turns a byte array into a text table: a header with column numbers and total size, a separator
 * row, then one row for every sixteen bytes.
 */
package com.sylatix.mcbp.utils.lde;

import java.util.Arrays;
import java.util.Formatter;

public class Utils {

    private static final int PAN_BEGIN_INDEX = 0;

    private static final int PAN_END_INDEX = 19;

    /**
     * Throws StringIndexOutOfBoundsException if the id is shorter than 19 characters, or if fewer
     * than four characters remain once padding is stripped. For example, a 16-digit PAN followed
     * by "FFF" gives 16 digits, and the last four of those are returned.
     */
    public static String getLastFourDigitOfPAN(final String digitizedCardId) {
        final String pan = removePaddingFromPAN(retrievePanFromDigitizedCardId(digitizedCardId));
        return pan.substring(pan.length() - 4);
    }

    public static String logHexDump(final byte[] data) {

        final StringBuilder output = new StringBuilder(1024);
        if (data == null) {
            return output.append("<<NULL DATA>>").toString();
        }
        final int length = data.length;
        if (length <= 0) {
            return output.append("<<ZERO LENGTH DATA>>").toString();
        }

        // The formatter writes into line, so line.setLength(0) after each row also clears what the
        // formatter wrote.
        final StringBuilder    line = new StringBuilder(64);
        final Formatter formatter = new Formatter(line);
        final char[]           chars = new char[16];
        int       index;
        int       bytesOnThisLine;

        // Header row with the column offsets and the total byte count
        for (index = 0; index < 16; index++) {
            if (index == 0) {
                line.append('|');
            } else {
                line.append(' ');
            }
            formatter.format("%02d", index);
        }
        line.append('|');
        line.append("Total bytes: " + length);

        output.append(line.toString());
        output.append("\n");
        line.setLength(0);

        for (index = 0; index < 16; index++) {
            if (index == 0) {
                line.append('+');
            } else {
                line.append('-');
            }
            line.append("--");
        }

        line.append('+');
        Arrays.fill(chars, '-');
        line.append(chars);
        line.append('+');
        output.append(line.toString());
        output.append("\n");
        line.setLength(0);

        // One row per 16 bytes: hex values, printable characters, then the row number
        for (index = 0; index < length; index += 16) {
            bytesOnThisLine = Math.min(16, length - index);
            for (int i = 0; i < 16; i++) {
                if (i == 0) {
                    line.append('|');
                } else {
                    line.append(' ');
                }
                if (i < bytesOnThisLine) {
                    byte b = data[index + i];
                    formatter.format("%02x", b);
                    // Java bytes are signed, so bytes from 0x80 to 0xFF are negative and also show
                    // as '.'; "%02x" still prints them as two unsigned hex digits, such as "ff".
                    if (b < 32) {
                        chars[i] = '.';
                    } else {
                        chars[i] = (char) b;
                    }
                } else {
                    // Blank hex cells on a short last row keep the character column aligned.
                    line.append("  ");
                    chars[i] = ' ';
                }
            }
            line.append('|');
            line.append(chars);
            line.append('|');
            // Row index in hex: the row that starts at offset 32 prints "002".
            formatter.format("%03x", index / 16);

            output.append(line.toString());
            output.append("\n");
            line.setLength(0);
        }
        return output.toString();
    }

    public static String removePaddingFromPAN(final String pan) {
        // Removes every uppercase F anywhere in the string, not just trailing ones; a lowercase f
        // is kept.
        return pan.replaceAll("F", "");
    }

    public static String retrievePanFromDigitizedCardId(final String digitizedCardId) {
        // The end index is exclusive, so this keeps characters 0 through 18, nineteen in all.
        return digitizedCardId.substring(PAN_BEGIN_INDEX, PAN_END_INDEX);
    }
}
