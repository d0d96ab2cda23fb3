/*
 * Maps a card request to and from a JSON object with one string key, encryptedCardData, and wraps
 * every JSON parsing or building error in SerializationException.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import messages.CardRequest;

import org.json.JSONException;
import org.json.JSONObject;

class CardRequestSerializer implements Serializer2<CardRequest> {
    @Override
    public CardRequest deserialize(String str) throws SerializationException {
        try {
            JSONObject json = new JSONObject(str);
            // getString throws JSONException when the key is missing, so input such as {} fails
            // here rather than producing a request without data.
            String encryptedCardData = json.getString("encryptedCardData");
            return new CardRequest(encryptedCardData);
        } catch (JSONException e) {
            throw new SerializationException("Failed to deserialize CardRequest", e);
        }
    }

    @Override
    public String serialize(CardRequest cardRequest) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put("encryptedCardData", cardRequest.getEncryptedCardData());
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to serialize CardRequest", e);
        }
    }
}
