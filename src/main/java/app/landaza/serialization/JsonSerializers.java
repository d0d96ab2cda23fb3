/*
 * Static entry point for the JSON message format. Each public method forwards to one serializer
 * instance that is created once when the class loads and shared by every caller. Only some
 * directions are exposed: cards, card lists and host info responses are read, while card,
 * reference and client info requests are written. Any failure reaches the caller as
 * SerializationException from the underlying serializer.
 */
package app.landaza.serialization;

import com.ekassir.mirpaysdk.transport.SerializationException;

import mirsdk.MirCard;

import messages.CardRequest;
import messages.ClientInfoRequest;
import messages.HostInfoResponse;
import messages.ReferenceRequest;

import java.util.List;

public final class JsonSerializers {
    private static final Serializer2<ClientInfoRequest> clientInfoSerializer = new ClientInfoRequestSerializer();
    private static final Serializer2<HostInfoResponse> hostInfoSerializer = new HostInfoResponseSerializer();
    private static final Serializer2<ReferenceRequest> referenceRequestSerializer = new ReferenceRequestSerializer();
    /**
     * This card serializer serves only deserializeCard; the list serializer holds its own separate
     * instance for its elements.
     */
    private static final Serializer2<MirCard> cardSerializer = new CardSerializer();
    private static final Serializer2<List<MirCard>> cardListSerializer = new CardListSerializer();
    private static final Serializer2<CardRequest> cardRequestSerializer = new CardRequestSerializer();

    /**
     * Build instance of {@link MirCard} from specified JSON string.
     */
    public static MirCard deserializeCard(String json) throws SerializationException {
        return cardSerializer.deserialize(json);
    }

    /**
     * Build list of {@link MirCard} from specified JSON string.
     */
    public static List<MirCard> deserializeCardList(String json) throws SerializationException {
        // Expects a JSON array whose elements are strings, each one card's JSON text; an empty
        // array gives an empty list.
        return cardListSerializer.deserialize(json);
    }

    /**
     * Deserializes <c>HostInfoResponse</c> from JSON string.
     */
    public static HostInfoResponse deserializeHostInfoResponse(String json)
            throws SerializationException {
        return hostInfoSerializer.deserialize(json);
    }

    /**
     * Serializes <c>CardRequest</c> to JSON string.
     */
    public static String serializeCardRequest(CardRequest cardRequest) throws SerializationException {
        return cardRequestSerializer.serialize(cardRequest);
    }

    /**
     * Serializes <c>ReferenceRequest</c> to JSON string.
     */
    public static String serializeReferenceRequest(ReferenceRequest referenceRequest) throws SerializationException {
        // Produces an object with the single key referenceId.
        return referenceRequestSerializer.serialize(referenceRequest);
    }

    /**
     * Serializes <c>ClientInfoRequest</c> to JSON string.
     */
    public static String serializeClientInfoRequest(ClientInfoRequest clientInfoRequest)
            throws SerializationException {
        return clientInfoSerializer.serialize(clientInfoRequest);
    }

}
