/*
 * Immutable Gson DTO for two document values. Gson takes each dotted SerializedName as a single
 * literal JSON key, not as nested objects, so the resulting JSON stays flat.
 */
package app.requests;

public final class VehicleDocumentsDto {

    @com.google.gson.annotations.SerializedName("userdata.gibdd.driver.license")
    public final String driverLicense;
    @com.google.gson.annotations.SerializedName("userdata.gibdd.registration.certificate")
    public final String registrationCert;

    public VehicleDocumentsDto(String driverLicense, String registrationCert) {
        this.driverLicense = driverLicense;
        this.registrationCert = registrationCert;
    }
}
