package x4;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Converts objects of one class to and from JSON, writing {@link ByteArray} values as hex strings
 * and bytes as two hex digits, as the request and response models of the SDK do.
 */
public class JsonConverter {

    private final Class<?> mEntityClass;

    public JsonConverter(Class<?> entityClass) {
        mEntityClass = entityClass;
    }

    /**
     * Reads the JSON text (platform default charset) into a new object of the converter's class.
     */
    public Object fromJson(byte[] json) {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<>()
                .use(ByteArray.class, new ByteArrayObjectFactory())
                .use(byte.class, new HexByteObjectFactory())
                .deserialize(reader, mEntityClass);
    }

    /**
     * Writes the object with its nested arrays and lists, without the class property.
     */
    public String toJson(Object object) {
        JSONSerializer jsonBuilder = new JSONSerializer();
        jsonBuilder.exclude("*.class");
        jsonBuilder.transform(new ByteArrayTransformer(), ByteArray.class);
        jsonBuilder.transform(new HexByteTransformer(), byte.class);
        return jsonBuilder.deepSerialize(object);
    }
}
