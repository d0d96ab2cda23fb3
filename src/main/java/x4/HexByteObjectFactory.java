package x4;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

/**
 * Reads a byte from JSON: a two-digit hex string (the form {@link HexByteTransformer} writes) or a
 * plain number.
 */
public class HexByteObjectFactory implements ObjectFactory {

    @Override
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        if (value instanceof String) {
            return (byte) Integer.parseInt((String) value, 16);
        }
        if (value instanceof Number) {
            return ((Number) value).byteValue();
        }
        throw context.cannotConvertValueToTargetType(value, byte.class);
    }
}
