/*
 * Collects one transaction's EMV log data for transfer as JSON, filled through chained
 * with-methods that each return this. Several of these methods cut text to a fixed length before
 * storing it. The raw logs live in a list hidden from JSON, and flexjson reads and writes them as
 * the emvLogs array through getEmvLogs and setEmvLogs.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.utils.monitoring.Sample;
import com.sylatix.mcbp.utils.monitoring.SampleWrapper;

import flexjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class TransferEmvData {

    @JSON(name = "DC_ID")
    public String digitizedCardId;
    @JSON(name = "transactionId")
    public String trnId;
    @JSON(name = "status")
    public String status;
    @JSON(name = "ATC")
    public Integer ATC;

  @JSON(name = "acquirerName")
  public String acquirerName;

  @JSON(name = "merchantName")
  public String merchantName;

  @JSON(name = "terminalNumber")
  public String terminalNumber;

  @JSON(name = "transactionDesc")
    public String trnDesc;

  @JSON(name = "transactionDate")
    public String trnDate;

    /**
     * Hidden from JSON so that only the emvLogs array form is written; both constructors create
     * the list, and the getter and setter rely on that.
     */
    @JSON(include = false)
    public List<SampleWrapper> emvRawLogs;

    @JSON(name = "emvLogs")
    public SampleWrapper[] getEmvLogs() {
      SampleWrapper[] tmp = {};
      // Passing an empty array makes toArray allocate a new array sized to the list.
      return emvRawLogs.toArray(tmp);
    }

    @JSON(name = "emvLogs")
    public void setEmvLogs(SampleWrapper[] wrappers) {
        // Appends to any logs already present instead of replacing them; a null array throws
        // NullPointerException.
        for(int i=0; i < wrappers.length; i++) {
            emvRawLogs.add(wrappers[i]);
        }
    }

    public TransferEmvData() {
        emvRawLogs = new ArrayList<>();

        // Default values that stay in place until the with-methods overwrite them.
        digitizedCardId ="0";
        trnId="0";
        status="X";
        ATC = 0;
      acquirerName = null;
      merchantName = null;
      terminalNumber = null;
      trnDesc = null;
      trnDate = null;

    }

    public TransferEmvData(String dCId) {
        // Runs the default constructor first, so the log list and defaults exist before the card
        // id is set.
        this();
        this.digitizedCardId = dCId;
    }

    public TransferEmvData withATC(Integer atc) {
        this.ATC = atc;
        return this;
    }

    public TransferEmvData withAcquirerName(String acquirerName) {
        // restrict to 20 characters length
        this.acquirerName = shortenValue(acquirerName,20);
        return this;
    }

    public TransferEmvData withEmvLogs(Sample sample) {
        SampleWrapper tmp = new SampleWrapper(sample);
        this.emvRawLogs.add(tmp);
        return this;
    }

    public TransferEmvData withMerchantName(String merchantName) {
        // restrict to 20 characters length
        this.merchantName= shortenValue(merchantName,20);
        return this;
    }

    public TransferEmvData withStatus(String status) {
        //first three characters
        this.status= (status !=null && status.length()>3)? status.substring(0, 3) : status;
        return this;
    }

    public TransferEmvData withTerminalNumber(String terminalNumber) {
        //restrict 8 characters length
        this.terminalNumber= shortenValue(terminalNumber, 8);
        return this;
    }


    public TransferEmvData withTrnDate(String dateStr) {
        this.trnDate= dateStr;
        return this;
    }

    public TransferEmvData withTrnDesc(String trnDesc) {
        //restrict 100 characters length
        this.trnDesc= shortenValue(trnDesc,100);
        return this;
    }

    public TransferEmvData withTrnId(Long trnId) {
        // trnId is unboxed here, so a null Long throws NullPointerException.
        this.trnId = Long.toString(trnId);
        return this;
    }

    private static String shortenValue(String field, int newLength){

      // Cuts the value to newLength characters, so "TERMINAL123" with 8 gives "TERMINAL"; null and
      // shorter values come back unchanged.
      field = ( field !=null && field.length()>newLength)? field.substring(0, newLength) : field;

      return field;
    }

}
