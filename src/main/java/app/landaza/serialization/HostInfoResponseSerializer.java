/*
 * Maps a host info response to and from a JSON object with three string keys, sessionId, walletId
 * and deviceId. Both directions use the same keys, so serialize output reads back through
 * deserialize.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import messages.HostInfoResponse;

import org.json.JSONException;
import org.json.JSONObject;

class HostInfoResponseSerializer implements Serializer2<HostInfoResponse> {
    @Override
    public HostInfoResponse deserialize(String str) throws SerializationException {
        try {
            JSONObject json = new JSONObject(str);
            // Keys are read in order and the first missing one throws, so a response lacking
            // walletId fails before deviceId is examined; the exception is rethrown as
            // SerializationException.
            String sessionId = json.getString("sessionId");
            String walletId = json.getString("walletId");
            String deviceId = json.getString("deviceId");
            return new HostInfoResponse(sessionId, walletId, deviceId);
        } catch (JSONException e) {
            throw new SerializationException("Failed to deserialize HostInfoResponse", e);
        }
    }

    @Override
    public String serialize(HostInfoResponse hostInfoResponse) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put("sessionId", hostInfoResponse.getSessionId());
            json.put("walletId", hostInfoResponse.getWalletId());
            json.put("deviceId", hostInfoResponse.getDeviceId());
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to serialize HostInfoResponse", e);
        }
    }

}
