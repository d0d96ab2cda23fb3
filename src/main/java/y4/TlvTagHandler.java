package y4;

import com.sylatix.mobile_api.utils.tlv.ParsingException;

/**
 * Receives the elements found by {@link BerTlvParser#parseTlv}: one call per element,
 * with the tag as a byte or a short, the value length, the parsed data and the value's offset in
 * it.
 */
public interface TlvTagHandler {

    void parseTag(byte tag, int dataLen, byte[] data, int dataOffset) throws ParsingException;

    void parseTag(short tag, int dataLen, byte[] data, int dataOffset) throws ParsingException;
}
