/*
 * Builds a card profile from JSON text. flexjson fills the outer object, including the nested card
 * profile. valueOf then uses kekId to look up a key in TestKeyStore and decrypts iccKek with the
 * default CryptoService. The decrypted key is stored on the nested profile, while this object
 * keeps the encrypted string.
 */
package com.sylatix.mcbp.remotemanagement.file.profile;

import com.sylatix.mcbp.remotemanagement.file.TestKeyStore;
import com.sylatix.mcbp.utils.crypto.CryptoService;
import com.sylatix.mcbp.utils.crypto.CryptoServiceFactory;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONDeserializer;

public class CardProfileDataMdesCmsC {

    @JSON(name = "cardProfile")
    private CardProfileMdesCmsC cardProfile;

    @JSON(name = "iccKek")
    private String iccKek;

    @JSON(name = "kekId")
    private String kekId;

    public static CardProfileDataMdesCmsC valueOf(String str) {
        CardProfileDataMdesCmsC cardProfileDataMdesCmsC = (CardProfileDataMdesCmsC)new JSONDeserializer<>().deserialize(str, CardProfileDataMdesCmsC.class);
        // This lookup must follow deserialization, because kekId is only set once the JSON has
        // been read.
        String dek = TestKeyStore.getKey(cardProfileDataMdesCmsC.kekId);
        CryptoService cryptoService = CryptoServiceFactory.getDefaultCryptoService();
        ByteArray decryptedIccKek;
        try {
            decryptedIccKek = cryptoService.decryptIccKey(ByteArray.o(cardProfileDataMdesCmsC.iccKek), ByteArray.o(dek));
        } catch (McbpCryptoException e) {
            e.printStackTrace();
            // On a crypto failure the whole result is null, so callers must check for null before
            // use.
            return null;
        }
        // The JSON must contain cardProfile, or this call throws NullPointerException.
        cardProfileDataMdesCmsC.cardProfile.setIccKek(decryptedIccKek);
        return cardProfileDataMdesCmsC;
    }

    public CardProfileMdesCmsC getCardProfile() {
        return this.cardProfile;
    }

    /**
     * Returns the encrypted string exactly as read, because valueOf stores the decrypted key only
     * on the nested profile.
     */
    public String getIccKek() {
        return this.iccKek;
    }

    public String getKekId() {
        return this.kekId;
    }

    public void setCardProfile(CardProfileMdesCmsC cardProfile) {
        this.cardProfile = cardProfile;
    }

    public void setIccKek(String iccKek) {
        this.iccKek = iccKek;
    }

    public void setKekId(String kekId) {
        this.kekId = kekId;
    }
}
