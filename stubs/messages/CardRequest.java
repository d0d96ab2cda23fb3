/*
 * Stand-in for a transport message of the com.ekassir.mirpaysdk card-wallet SDK:
 * the card data a card request carries, encrypted.
 */
package messages;

public class CardRequest {

    private final String encryptedCardData;

    public CardRequest(String encryptedCardData) {
        this.encryptedCardData = encryptedCardData;
    }

    public String getEncryptedCardData() {
        return encryptedCardData;
    }
}
