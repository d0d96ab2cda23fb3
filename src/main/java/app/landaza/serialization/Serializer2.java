/*
 * Contract for converting one message type to and from a JSON string, failing with
 * SerializationException.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

interface Serializer2<T> {
    T deserialize(String obj) throws SerializationException;
    String serialize(T card) throws SerializationException;
}
