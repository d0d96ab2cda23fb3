/*
 * Maps a client info request to and from a JSON object holding a string bankId and two integer
 * version parts, versionMajor and versionMinor; JSON errors in either direction become
 * SerializationException.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import messages.ClientInfoRequest;

import org.json.JSONException;
import org.json.JSONObject;

class ClientInfoRequestSerializer implements Serializer2<ClientInfoRequest> {

    @Override
    public ClientInfoRequest deserialize(String str) throws SerializationException {
        try {
            JSONObject json = new JSONObject(str);
            String bankId = json.getString("bankId");
            // Both version parts are required integers. For example, bankId "b1" with major 2 and
            // minor 5 serializes to an object with bankId "b1", versionMajor 2 and versionMinor 5,
            // and reads back to the same three values.
            int versionMajor = json.getInt("versionMajor");
            int versionMinor = json.getInt("versionMinor");
            return new ClientInfoRequest(bankId, versionMajor, versionMinor);
        } catch (JSONException e) {
            throw new SerializationException("Failed to deserialize ClientInfoRequest", e);
        }
    }

    @Override
    public String serialize(ClientInfoRequest clientInfoRequest) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put("bankId", clientInfoRequest.getBankId());
            json.put("versionMajor", clientInfoRequest.getVersionMajor());
            json.put("versionMinor", clientInfoRequest.getVersionMinor());
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to serialize ClientInfoRequest", e);
        }
    }
}
