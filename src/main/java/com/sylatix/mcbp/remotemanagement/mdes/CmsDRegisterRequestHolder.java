package com.sylatix.mcbp.remotemanagement.mdes;

/**
 * Data of the register request of the payment app to the CMS-D.
 */
public class CmsDRegisterRequestHolder extends CmsDRequestHolder {

    /**
     * Public key of the CMS-D, hex of its X.509 encoding.
     */
    public String pubKey;
    public String paymentAppInstanceId;
    public String paymentAppProviderId;
    public String registrationCode;
}
