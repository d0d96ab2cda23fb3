package ru.quasano.money.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.result.Outcome
import app.common.messages.ResourceFailureMessageProvider
import app.favorites.FavoritesApi
import io.you.money.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbarInView
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder

private const val EXTRA_TITLE = "ru.quasano.money.extra.FAVORITE_TITLE"
private const val EXTRA_ID = "ru.quasano.money.extra.FAVORITE_EDIT_ID"

/**
 * Renames a favourite: shows its current title in an input field and sends the new title on save.
 * Finishes with RESULT_OK once the server accepted the title; leaving the screen any other way
 * gives RESULT_CANCELED.
 */
class FavoriteEditActivity : AppCompatActivity() {

    private val favoritesApi: FavoritesApi by lazy {
        FavoritesFeatureComponentHolder.baseComponent.favoritesApi.getDefault()
    }

    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    private lateinit var titleInput: EditText
    private lateinit var saveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_edit)
        titleInput = findViewById(R.id.favorite_edit_title_input)
        saveButton = findViewById(R.id.favorite_edit_save_button)
        // A restored input keeps what the user typed; only a fresh start shows the current title.
        if (savedInstanceState == null) {
            titleInput.setText(intent.getStringExtra(EXTRA_TITLE))
        }
        saveButton.setOnClickListener { saveTitle(titleInput.text.toString()) }
    }

    private fun saveTitle(title: String) {
        val favoriteId = requireNotNull(intent.getStringExtra(EXTRA_ID))
        // The button stays disabled while the request runs, so one tap sends one request.
        saveButton.isEnabled = false
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { favoritesApi.addFavorite(favoriteId, title) }
            when (result) {
                is Outcome.Success -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is Outcome.Failure -> {
                    saveButton.isEnabled = true
                    showNoticeSnackbarInView(
                        Notice.createError(errorMessageRepository.getFailureMessage(result.error)),
                        titleInput
                    ).show()
                }
            }
        }
    }

    companion object {

        /**
         * [title] is the favourite's current title, [id] the id the rename request is sent for.
         */
        @JvmStatic
        fun newIntent(context: Context, title: String, id: String): Intent =
            Intent(context, FavoriteEditActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ID, id)
    }
}
