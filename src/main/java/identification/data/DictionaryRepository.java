package identification.data;

import java.util.List;

import api.result.Outcome;
import app.content.IdentificationMethod;
import app.content.IdentificationNationality;
import app.content.IdentificationRegion;

/**
 * Dictionary of identification methods with their categories, regions and nationalities. The
 * lookups answer from the last successful {@link #loadMethods} call.
 */
public interface DictionaryRepository {

    /**
     * Title of the method category with the given id.
     */
    String getCategoryName(String category);

    /**
     * Regions the methods can be filtered by.
     */
    List<IdentificationRegion> getCountries();

    /**
     * Region id for the given nationality ISO code; null stays null.
     */
    String getNationalityCode(String nationalityId);

    /**
     * Title of the region with the given id, or null when it is unknown.
     */
    String getRegionName(String regionCode);

    /**
     * Nationalities the methods can be filtered by.
     */
    List<IdentificationNationality> getDocumentTypes();

    /**
     * Title of the nationality with the given id, or null when it is unknown.
     */
    String getNationalityName(String nationalityId);

    /**
     * Methods available for the region and nationality; a null filter matches every method.
     */
    Outcome<List<IdentificationMethod>> loadMethods(String regionCode, String nationality);
}
