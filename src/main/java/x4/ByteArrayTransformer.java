package x4;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.transformer.AbstractTransformer;

/**
 * Writes a {@link ByteArray} as a JSON string of upper-case hex digits.
 */
public class ByteArrayTransformer extends AbstractTransformer {

    @Override
    public void transform(Object object) {
        getContext().writeQuoted(((ByteArray) object).v());
    }
}
