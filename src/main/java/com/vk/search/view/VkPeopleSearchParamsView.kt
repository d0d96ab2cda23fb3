/*
 * createView builds the widgets, and each widget's listener writes straight into params as the
 * user edits. Nothing is copied back later: applyParams posts that same params object. cityView is
 * the only widget kept, so that onActivityResult can refresh the city label after
 * VkCitySelectFragment answers. The fragment in callback must forward its activity results here
 * for the city to arrive.
 */
package com.vk.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.vk.core.util.Screen
import com.vk.rx.SubjectRelay
import com.vk.search.R
import com.vk.search.VkEventPeopleParamsUpdated
import com.vk.search.cities.VkCitySelectFragment
import com.vk.search.models.VkPeopleSearchParams
import com.vk.search.models.getName
import com.vk.search.restore.VkRestoreSearchActivity
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.core.ui.FragmentHostActivity

/**
 * The form of the people search filters: city, gender, age range and relationship status, edited on [params] (a copy
 * of the screen's filters). [applyParams] posts the edited filters as a [VkEventPeopleParamsUpdated]
 * so the search reloads with them. The city is picked in [VkCitySelectFragment], started through
 * [callback]; its answer comes back through [onActivityResult].
 */
class VkPeopleSearchParamsView(
    private val params: VkPeopleSearchParams,
    private val callback: Fragment
) {

    /**
     * This stays null until createView runs, and updateCity does nothing while it is null.
     */
    private var cityView: TextView? = null

    /**
     * Builds the form, filled from [params].
     */
    fun createView(context: Context): View {
        val padding = Screen.dp(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }

        root.addView(label(context, R.string.search_params_city))
        cityView = TextView(context).apply {
            setPadding(0, padding / 2, 0, padding)
            setOnClickListener { openCityChooser() }
        }
        root.addView(cityView)
        // Fills the label from the city already in params.
        updateCity()

        root.addView(label(context, R.string.search_params_gender))
        // Each pair holds a gender code and its label, and the list order is the order of the
        // buttons.
        val genders = listOf<Pair<Int, Int>>(
            GENDER_ANY to R.string.search_gender_any,
            GENDER_FEMALE to R.string.search_gender_female,
            GENDER_MALE to R.string.search_gender_male
        )
        val genderGroup = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        genders.forEach { (gender, textRes) ->
            val button = RadioButton(context).apply {
                // RadioGroup.check works by view id, so each button needs an id of its own.
                id = View.generateViewId()
                setText(textRes)
                // The tag carries the gender code that the checked listener reads back.
                tag = gender
            }
            genderGroup.addView(button)
            // The listener is set only after this loop, so checking the initial button does not
            // write to params.
            if (params.gender == gender) genderGroup.check(button.id)
        }
        // If the checked id has no view, or that view has no Int tag, the gender falls back to
        // GENDER_ANY.
        genderGroup.setOnCheckedChangeListener { group, checkedId ->
            params.gender = group.findViewById<View>(checkedId)?.tag as? Int ?: GENDER_ANY
        }
        root.addView(genderGroup)

        root.addView(label(context, R.string.search_params_age))
        val ages = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Both fields have width 0 and weight 1, so each takes half the row.
        ages.addView(ageField(context, R.string.vk_from, params.ageFrom) { params.ageFrom = it }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        ages.addView(ageField(context, R.string.vk_to, params.ageTo) { params.ageTo = it }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(ages)

        root.addView(label(context, R.string.search_params_relation))
        root.addView(relationSpinner(context))

        return root
    }

    /**
     * Posts the edited filters; the search screen takes them over and reloads.
     */
    fun applyParams() {
        SubjectRelay.relay.accept(VkEventPeopleParamsUpdated(params, true))
    }

    /**
     * Takes the city chosen in [VkCitySelectFragment].
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored, so the host may pass every result
        // here.
        if (requestCode != RC_CITY || resultCode != Activity.RESULT_OK) return
        // The single-argument getParcelableExtra is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val city = data?.getParcelableExtra<WebCity>(VkCitySelectFragment.KEY_CITY) ?: return
        params.setCity(city)
        updateCity()
    }

    private fun openCityChooser() {
        // The container id passed is 0, so the answer is told apart by RC_CITY alone.
        FragmentHostActivity.startForResult(
            fragment = callback,
            activityClass = VkRestoreSearchActivity::class.java,
            fragmentClass = VkCitySelectFragment::class.java,
            args = VkCitySelectFragment.Arguments(0).bundle,
            requestCode = RC_CITY
        )
    }

    private fun updateCity() {
        val view = cityView ?: return
        val name = params.getCity()?.cityName
        // A null or empty city name shows the any-city label instead.
        if (name.isNullOrEmpty()) view.setText(R.string.search_params_any_city) else view.text = name
    }

    /**
     * The relationship statuses, labelled in the form of the gender chosen when the form opened.
     */
    private fun relationSpinner(context: Context): Spinner {
        val relations = VkRelation.values()
        // GENDER_ANY and GENDER_FEMALE both get the female forms, and only GENDER_MALE picks the
        // male ones.
        val labels = relations.map { it.getName(context, params.gender == GENDER_MALE) }
        return Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, labels)
            // Labels and relations share the enum's order, so a status's index in values() is also
            // its spinner position.
            setSelection(relations.indexOf(params.relation))
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes relations directly, because the labels were built from
                    // that array in the same order.
                    params.relation = relations[position]
                }

                // When nothing is selected, params.relation keeps its last value.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    private fun label(context: Context, textRes: Int): TextView =
        TextView(context).apply { setText(textRes) }

    /**
     * An age input showing [value] (empty for 0, no bound); an empty or unreadable input is 0.
     */
    private fun ageField(context: Context, hintRes: Int, value: Int, onChange: (Int) -> Unit): EditText =
        EditText(context).apply {
            setHint(hintRes)
            inputType = InputType.TYPE_CLASS_NUMBER
            // A value of 0 leaves the field empty so the hint shows.
            if (value != 0) setText(value.toString())
            // For example, "25" gives 25, while an empty field or a number too large for Int
            // (toIntOrNull gives null) gives 0.
            doAfterTextChanged { onChange(it?.toString()?.toIntOrNull() ?: 0) }
        }

    private companion object {
        /**
         * onActivityResult matches the city picker's answer by this request code.
         */
        const val RC_CITY = 1101
        // Gender codes of the filters: 0 any, 1 female, 2 male.
        const val GENDER_ANY = 0
        const val GENDER_FEMALE = 1
        const val GENDER_MALE = 2
    }
}
