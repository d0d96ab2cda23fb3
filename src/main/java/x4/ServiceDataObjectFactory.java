package x4;

import java.lang.reflect.Type;

import flexjson.JSONSerializer;
import flexjson.JsonNumber;
import flexjson.ObjectBinder;
import flexjson.ObjectFactory;
import flexjson.transformer.AbstractTransformer;

/**
 * Reads a service data field into a string. The server sends it either as a string or as a
 * nested JSON object or array; a nested value is kept as its JSON text.
 */
public class ServiceDataObjectFactory implements ObjectFactory {

    @Override
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        if (value == null || value instanceof String) {
            return value;
        }
        // Numbers inside the parsed value are kept as their digits, which the default number
        // output would not give.
        return new JSONSerializer()
                .transform(new AbstractTransformer() {
                    @Override
                    public void transform(Object object) {
                        getContext().write(((JsonNumber) object).toBigDecimal().toString());
                    }
                }, JsonNumber.class)
                .deepSerialize(value);
    }
}
