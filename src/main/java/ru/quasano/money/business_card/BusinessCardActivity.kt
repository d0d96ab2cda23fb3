package ru.quasano.money.business_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.you.money.R
import ru.quasano.money.business_card.di.BusinessCardFeatureComponentHolder
import ui.theme.BaseThemedActivity

/**
 * Hosts the business card screen; the layout holds [BusinessCardFragment], which draws the QR code
 * and handles the menu and up navigation itself.
 */
class BusinessCardActivity : BaseThemedActivity() {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, BusinessCardActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BusinessCardFeatureComponentHolder.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_card)
    }
}
