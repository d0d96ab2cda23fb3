package x4;

import flexjson.transformer.AbstractTransformer;

/**
 * Writes a byte as a JSON string of two upper-case hex digits.
 */
public class HexByteTransformer extends AbstractTransformer {

    @Override
    public void transform(Object object) {
        getContext().writeQuoted(String.format("%02X", ((Byte) object) & 0xFF));
    }
}
