package x4;

import com.sylatix.mobile_api.bytes.ByteArray;

import java.lang.reflect.Type;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

/**
 * Reads a {@link ByteArray} from its JSON form, a string of hex digits (see
 * {@link ByteArrayTransformer}).
 */
public class ByteArrayObjectFactory implements ObjectFactory {

    @Override
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        if (value instanceof String) {
            return ByteArray.o((String) value);
        }
        throw context.cannotConvertValueToTargetType(value, ByteArray.class);
    }
}
