package identification.data;

import java.util.List;

import api.result.Outcome;
import app.content.IdentificationInfo;

/**
 * Static identification info: for each account status (anonymous, named, identified) its title,
 * description and the privileges it opens, as the content service serves them.
 */
public interface CitizenshipRepository {

    /**
     * Loads the identification info list; a failed load comes back as the failure outcome.
     */
    Outcome<List<IdentificationInfo>> getCitizenships();
}
