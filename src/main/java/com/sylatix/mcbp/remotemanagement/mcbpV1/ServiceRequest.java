/*
 * Turns raw request bytes into a ServiceRequest through flexjson, and turns a ServiceRequest back
 * into JSON. valueOf first inspects the raw text. A PROVISIONSUK request whose text holds the
 * serviceData/DC_SUK_CONTENT marker more than once goes to valueOfMultiSuk, and everything else
 * goes to valueOfSingle. The multi path cuts the text at each marker and parses every piece on its
 * own through valueOfSingle. It then collects the serviceData strings of all pieces on the object
 * parsed from the last piece.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONSerializer;
import flexjson.JSONDeserializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import x4.HexByteTransformer;
import x4.ServiceDataObjectFactory;
import x4.ByteArrayObjectFactory;
import x4.HexByteObjectFactory;
import x4.NullTransformer;
import x4.ByteArrayTransformer;

/**
 * Generic Service Request container to be used in MPA.
 *
 */
public class ServiceRequest implements Serializable {

    private static final long serialVersionUID = 52084021652089521L;

    @JSON(name = "serviceID")
    private String serviceId;

    @JSON(name = "serviceRequestID")
    private String serviceRequestId;

    @JSON(name = "serviceData")
    private String serviceData;

    /**
     * Set to true only by valueOfMultiSuk; objects from the single path keep the default false.
     */
    private boolean isMultiServiceData;

    /**
     * Null unless built by valueOfMultiSuk, where it holds each SUK set's serviceData in input
     * order, with the last one taken from this object itself.
     */
    private List<String> listOfMultiRequest;

    public static ServiceRequest valueOf( byte[] bytes){

      // Decoded with the platform default charset; the PROVISIONSUK check is a plain text search,
      // so it depends on the exact spacing in the pattern.
      String stringFullSukRequest = new String(bytes);
      // warning: a PROVISIONSUK request may carry more than one SUK set
     if (stringFullSukRequest.indexOf("\"serviceID\": \"PROVISIONSUK\"")>0 && checkMultipleSukSet(stringFullSukRequest))
       return valueOfMultiSuk(stringFullSukRequest);
     else
     return valueOfSingle(bytes);

  }

    public static boolean checkMultipleSukSet (String fullSukRequest)
  {
    // Equal first and last positions mean the marker appears once, or not at all when both are -1;
    // a second occurrence makes them differ.
    int first = fullSukRequest.indexOf("{\"serviceData\": {\"DC_SUK_CONTENT\":");
    int last= fullSukRequest.lastIndexOf("{\"serviceData\": {\"DC_SUK_CONTENT\":");
    return first != last;
  }

    private static ServiceRequest valueOfMultiSuk (String fullSukRequest)
  {
    List<String> listRequests = new ArrayList <String>();
    boolean isAnotherRequest;
    // Each pass cuts the text from the current marker up to the next one, and searching from
    // startIndex+1 keeps the current marker from being found again. For example, markers at 10, 50
    // and 90 yield pieces 10..50 and 50..90 of the original text, and the remainder from 90 is
    // parsed after the loop. Text before the first marker is in no piece.
    do
    {
      int startIndex = fullSukRequest.indexOf("{\"serviceData\": {\"DC_SUK_CONTENT\":");
      int nextRequest = fullSukRequest.indexOf("{\"serviceData\": {\"DC_SUK_CONTENT\":",startIndex+1);
      isAnotherRequest = (nextRequest>0);
      if (isAnotherRequest)
      {
        String sukRequest= fullSukRequest.substring(startIndex,nextRequest);
        fullSukRequest= fullSukRequest.substring(nextRequest);
        ServiceRequest tempRequestObj=ServiceRequest.valueOfSingle(sukRequest.getBytes(Charset.defaultCharset()));
        listRequests.add (tempRequestObj.getServiceData());
      }
    }while (isAnotherRequest);

    // the remaining part holds the last request
    ServiceRequest requestObj = ServiceRequest.valueOfSingle(fullSukRequest.getBytes(Charset.defaultCharset()));
    listRequests.add (requestObj.getServiceData());
    // Only the returned object carries the flag and the list; the objects parsed inside the loop
    // are dropped once their serviceData has been read.
    requestObj.isMultiServiceData=true;
    requestObj.listOfMultiRequest=listRequests;
    return requestObj;
  }

  private static ServiceRequest valueOfSingle(byte[] bytes){

      // No charset is given, so the bytes are read with the platform default charset.
      InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes));

      // The serviceData path gets its own object factory, and ByteArray and byte values get
      // dedicated factories, matching the transformers registered in toJsonString.
      return (ServiceRequest) new JSONDeserializer<>()
              .use(ByteArray.class, new ByteArrayObjectFactory())
              .use(byte.class, new HexByteObjectFactory())
              .use("serviceData", new ServiceDataObjectFactory())
              .deserialize(reader, ServiceRequest.class);
  }

  public boolean getIsMultiServiceData(){
    return isMultiServiceData;
  }

  public List<String> getMultiServiceData(){
    return listOfMultiRequest;
  }

  public String getServiceData(){
    return serviceData;
  }

  public String getServiceId(){
    return serviceId;
  }

  public String getServiceRequestId(){
    return serviceRequestId;
  }

  public void setServiceData(String serviceData) {
    this.serviceData = serviceData;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public void setServiceRequestId(String serviceRequestId) {
    this.serviceRequestId = serviceRequestId;
  }

  public String toJsonString(){

      JSONSerializer jsonBuilder = new JSONSerializer();
      jsonBuilder.exclude("*.class"); // exclude the class property
      jsonBuilder.transform(new ByteArrayTransformer(), ByteArray.class);
      jsonBuilder.transform(new HexByteTransformer(),byte.class);
      jsonBuilder.transform(new NullTransformer(), void.class);
      // Serializes this object, so the field values are part of the output.
      return jsonBuilder.serialize(this);
  }

}
