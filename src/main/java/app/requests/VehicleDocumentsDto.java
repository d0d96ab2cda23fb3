package app.requests;

public final class VehicleDocumentsDto {

    /**
     * Serialized names are dotted keys, so renaming fields does not change the wire format.
     */
    @g3.c_2("userdata.gibdd.driver.license")
    public final String driverLicense;
    @g3.c_2("userdata.gibdd.registration.certificate")
    public final String registrationCert;

    public VehicleDocumentsDto(String driverLicense, String registrationCert) {
        this.driverLicense = driverLicense;
        this.registrationCert = registrationCert;
    }
}
