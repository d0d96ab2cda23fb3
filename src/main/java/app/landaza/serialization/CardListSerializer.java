package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import cards.Card2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class CardListSerializer implements Serializer2<List<Card2>> {
    private final Serializer2<Card2> cardSerializer = new CardSerializer();

    @Override
    public List<Card2> deserialize(String str) throws SerializationException {
        try {
            List<Card2> result = new ArrayList<>();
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
    public String serialize(List<Card2> cardList) throws SerializationException {
        try {
            JSONArray json = new JSONArray();
            for (Card2 card : cardList) {
                json.put(cardSerializer.serialize(card));
            }
            return json.toString();
        } catch (SerializationException e) {
            throw new SerializationException("Failed to serialize CardList", e);
        }
    }
}
