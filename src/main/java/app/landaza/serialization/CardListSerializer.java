/*
 * Converts a list of cards to and from a JSON array whose elements are strings, each holding one
 * card's text as written and read by the card serializer. Deserialization walks the array in order
 * and stops at the first bad element, so a partial list is never returned. Serialization mirrors
 * it, so output from serialize reads back through deserialize.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import mirsdk.MirCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class CardListSerializer implements Serializer2<List<MirCard>> {
    /**
     * Per-instance card serializer that every element passes through, in both directions.
     */
    private final Serializer2<MirCard> cardSerializer = new CardSerializer();

    @Override
    public List<MirCard> deserialize(String str) throws SerializationException {
        try {
            List<MirCard> result = new ArrayList<>();
            JSONArray json = new JSONArray(str);
            for (int i = 0, len = json.length(); i < len; ++i) {
                String obj = json.getString(i);
                result.add(cardSerializer.deserialize(obj));
            }
            return result;
        } catch (SerializationException | JSONException e) {
            throw new SerializationException("Failed to deserialize CardList", e);
        }
    }

    @Override
    public String serialize(List<MirCard> cardList) throws SerializationException {
        try {
            JSONArray json = new JSONArray();
            for (MirCard card : cardList) {
                json.put(cardSerializer.serialize(card));
            }
            return json.toString();
        } catch (SerializationException e) {
            throw new SerializationException("Failed to serialize CardList", e);
        }
    }
}
