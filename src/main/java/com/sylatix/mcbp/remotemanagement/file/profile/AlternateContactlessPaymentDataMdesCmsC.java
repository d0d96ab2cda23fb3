/*
 * A plain data holder for five string values of alternate contactless payment data, which flexjson
 * fills and writes through the @JSON names, matching each field's own spelling.
 */
package com.sylatix.mcbp.remotemanagement.file.profile;

import flexjson.JSON;

/**
 * Package-private, so only classes in this profile package can refer to this type by name.
 */
class AlternateContactlessPaymentDataMdesCmsC {

    @JSON(name = "ciacDecline")
    private String ciacDecline;

    @JSON(name = "cvrMaskAnd")
    private String cvrMaskAnd;

    @JSON(name = "aid")
    private String aid;

    @JSON(name = "gpoResponse")
    private String gpoResponse;

    @JSON(name = "paymentFci")
    private String paymentFci;

    /**
     * flexjson's JSONDeserializer creates an object through a no-argument constructor and then
     * sets its fields, so this constructor must stay.
     */
    public AlternateContactlessPaymentDataMdesCmsC() {
    }

    public String getAid() {
        return this.aid;
    }

    public String getCiacDecline() {
        return this.ciacDecline;
    }

    public String getCvrMaskAnd() {
        return this.cvrMaskAnd;
    }

    public String getGpoResponse() {
        return this.gpoResponse;
    }

    public String getPaymentFci() {
        return this.paymentFci;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCiacDecline(String ciacDecline) {
        this.ciacDecline = ciacDecline;
    }

    public void setCvrMaskAnd(String cvrMaskAnd) {
        this.cvrMaskAnd = cvrMaskAnd;
    }

    public void setGpoResponse(String gpoResponse) {
        this.gpoResponse = gpoResponse;
    }

    public void setPaymentFci(String paymentFci) {
        this.paymentFci = paymentFci;
    }
}
