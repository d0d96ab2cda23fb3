package countries.model

import android.content.Context
import app.cards.navigation.CardNavigator
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Country

/**
 * The list of countries; it stays null until the "countries" field fills it.
 */
class CountryList {
    @SerializedName("countries")
    var countries: List<Country>? = null
        private set

    companion object {

        /**
         * Create a [CountryList] with information about available countries for this application.
         *
         * @return [CountryList] object.
         */
        @JvmStatic
        fun create(context: Context, integration: CardNavigator): CountryList {
            // The navigator supplies the list, so this class only passes it on.
            return integration.getCardSettingsProvider(context)
        }
    }
}
