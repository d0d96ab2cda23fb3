/*
 * Shows a caller-supplied list of regions and returns the tapped region's country code as the
 * activity result. The companion factories build the launching Intent with a title resource id and
 * the items as a parcelable list. onCreate reads both back under the same keys, sets up the
 * toolbar and fills the RecyclerView. The adapter's click callback then sets RESULT_OK and
 * finishes, so the keys in the factories and in onCreate must stay in step.
 */
package ru.quasano.money.identification.countrySelector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import binding.RecyclerScreenBinding
import regionselector.RegionSelectorAdapter
import ui.theme.BaseThemedActivity
import identification.ui.IdentificationTitles

internal class CountrySelectActivity : BaseThemedActivity() {

    private lateinit var binding: RecyclerScreenBinding

    companion object IntentFactory {

        /**
         * Stores IdentificationTitles.title under the title key, which onCreate reads with
         * getIntExtra, so only an Int string resource id shows a title; any other type reads back
         * as 0. The list is copied into an ArrayList because putParcelableArrayListExtra takes
         * only that type.
         */
        fun createIntentWithTitle(context: Context, items: List<RegionSelectorItem>): Intent {
            val intent = Intent(context, CountrySelectActivity::class.java)
            intent.putExtra("ru.quasano.money.identification.identificationMethods.title_key", IdentificationTitles.title)
            intent.putParcelableArrayListExtra(
                "ru.quasano.money.identification.identificationMethods.countries_key",
                ArrayList(items)
            )

            return intent
        }

        /**
         * Matches createIntentWithTitle except that it stores IdentificationTitles.altTitle as the
         * title.
         */
        fun createIntentWithAltTitle(context: Context, items: List<RegionSelectorItem>): Intent {
            val intent = Intent(context, CountrySelectActivity::class.java)
            intent.putExtra("ru.quasano.money.identification.identificationMethods.title_key", IdentificationTitles.altTitle)
            intent.putParcelableArrayListExtra(
                "ru.quasano.money.identification.identificationMethods.countries_key",
                ArrayList(items)
            )

            return intent
        }
    }

    /**
     * Each tap sends back only the item's countryCode under the selected_country_code key and
     * closes the screen; displayName and isSelected are not returned.
     */
    private fun initList(items: ArrayList<RegionSelectorItem>) {
        binding.recyclerView.adapter = RegionSelectorAdapter(items) {
            val res = Intent().putExtra(
                "ru.quasano.money.identification.identificationMethods.selected_country_code",
                it.countryCode
            )
            setResult(RESULT_OK, res)

            finish()
        }
    }

    /**
     * The Up button enabled here is handled in onOptionsItemSelected.
     */
    private fun setupToolbar(title: String) {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            this@apply.title = title
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing title extra reads as 0, which takeIf drops, so getString is never called with
        // 0 and the toolbar title stays empty.
        var title = ""
        intent.getIntExtra("ru.quasano.money.identification.identificationMethods.title_key", 0)
            .takeIf { it != 0 }
            ?.let { title = getString(it) }
        // requireNotNull throws IllegalArgumentException when the countries extra is absent, for
        // example when the activity is started without the factories.
        val countries = requireNotNull(
            intent.getParcelableArrayListExtra<RegionSelectorItem>(
                "ru.quasano.money.identification.identificationMethods.countries_key"
            )
        )

        setupToolbar(title)
        initList(countries)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is handled as a back press; the call still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

}
