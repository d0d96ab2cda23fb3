package y4;

import com.sylatix.mobile_api.utils.tlv.ParsingException;

/**
 * Walks BER-TLV data and hands each element at this level to a handler. Nested elements are not
 * entered: the handler gets the constructed value and may parse it again.
 */
public class BerTlvParser {

    /**
     * Parses the elements in {@code data} from {@code offset} for {@code length} bytes. A tag whose
     * first byte has all five low bits set takes two bytes and is passed as a short; any other tag
     * is passed as a byte. Lengths are one byte below 0x80, or 0x81 / 0x82 followed by one or two
     * length bytes.
     *
     * @throws ParsingException when a tag, length or value runs past the end of the range
     */
    public static void parseTlv(byte[] data, int offset, int length, TlvTagHandler handler)
            throws ParsingException {
        final int end = offset + length;
        if (offset < 0 || end > data.length) {
            throw new ParsingException("TLV range outside the data");
        }
        int position = offset;
        while (position < end) {
            final byte first = data[position++];
            final boolean twoByteTag = (first & 0x1F) == 0x1F;
            short tag = 0;
            if (twoByteTag) {
                if (position >= end) {
                    throw new ParsingException("Tag runs past the end of the data");
                }
                tag = (short) (((first & 0xFF) << 8) | (data[position++] & 0xFF));
            }

            if (position >= end) {
                throw new ParsingException("Length missing");
            }
            int valueLength = data[position++] & 0xFF;
            if (valueLength > 0x80) {
                final int lengthBytes = valueLength & 0x7F;
                if (lengthBytes > 2 || position + lengthBytes > end) {
                    throw new ParsingException("Unsupported or truncated length");
                }
                valueLength = 0;
                for (int i = 0; i < lengthBytes; i++) {
                    valueLength = (valueLength << 8) | (data[position++] & 0xFF);
                }
            } else if (valueLength == 0x80) {
                throw new ParsingException("Indefinite length is not supported");
            }

            if (position + valueLength > end) {
                throw new ParsingException("Value runs past the end of the data");
            }
            if (twoByteTag) {
                handler.parseTag(tag, valueLength, data, position);
            } else {
                handler.parseTag(first, valueLength, data, position);
            }
            position += valueLength;
        }
    }
}
