/*
 * Maps a reference request to and from a JSON object with the single string key referenceId,
 * turning JSON errors in either direction into SerializationException.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import messages.ReferenceRequest;

import org.json.JSONException;
import org.json.JSONObject;

class ReferenceRequestSerializer implements Serializer2<ReferenceRequest> {
    @Override
    public ReferenceRequest deserialize(String str) throws SerializationException {
        try {
            JSONObject json = new JSONObject(str);
            // A missing referenceId makes getString throw, so deserialization never returns a
            // request built without an identifier.
            String referenceId = json.getString("referenceId");
            return new ReferenceRequest(referenceId);
        } catch (JSONException e) {
            throw new SerializationException("Failed to deserialize CardRequest", e);
        }
    }

    @Override
    public String serialize(ReferenceRequest referenceRequest) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            // The same key is read by deserialize, so this output reads back to an equal
            // identifier.
            json.put("referenceId", referenceRequest.getReferenceId());
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to serialize CardRequest", e);
        }
    }
}
