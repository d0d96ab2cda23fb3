package ru.quasano.money.shopslego.allShops.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.you.money.R
import ru.quasano.money.shopslego.di.ShopsLegoFeatureComponentHolder

/**
 * Screen that holds the list of all shops.
 */
class AllShopsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ShopsLegoFeatureComponentHolder.getFeatureComponent().injectAllShopsActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_shops)
        // After recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.all_shops_container, AllShopsFragment.newInstance())
                .commit()
        }
    }
}
