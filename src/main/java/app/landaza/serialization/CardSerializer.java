/*
 * Converts a MirCard to and from a flat JSON object with the keys referenceId, maskedPan,
 * expiryDate and state. The state is stored as its enum name so that valueOf can read it back.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.data.CardState;
import com.ekassir.mirpaysdk.transport.SerializationException;

import mirsdk.MirCard;

import org.json.JSONException;
import org.json.JSONObject;

class CardSerializer implements Serializer2<MirCard> {
    @Override
    public MirCard deserialize(String str) throws SerializationException {
        try {
            JSONObject json = new JSONObject(str);
            String referenceId = json.getString("referenceId");
            String maskedPan = json.getString("maskedPan");
            String expiryDate = json.getString("expiryDate");
            // An unknown state name makes valueOf throw IllegalArgumentException. That is not a
            // JSONException, so it leaves this method without being wrapped.
            CardState state = CardState.valueOf(json.getString("state"));
            return new MirCard(referenceId, maskedPan, expiryDate, state);
        } catch (JSONException e) {
            throw new SerializationException("Failed to deserialize Card", e);
        }
    }

    @Override
    public String serialize(MirCard card) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put("referenceId", card.getReferenceId());
            json.put("maskedPan", card.getMaskedPan());
            json.put("expiryDate", card.getExpiryDate());
            json.put("state", card.getState().name());
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to serialize Card", e);
        }
    }
}
