/*
 * Hosts the settings screen. The toolbar becomes the action bar and gets a title, its navigation
 * button closes the activity, and a SettingsFragment is placed in the container view.
 */
package app.welnevo.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.welnevo.R
import app.welnevo.binding.ActivityPreferencesBinding
import settings.SettingsFragment
import app.welnevo.ui.BaseActivity

class ActivityPreferences : BaseActivity() {

    private lateinit var binding: ActivityPreferencesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            setTitle(R.string.title_settings)
            setSupportActionBar(this)
            setNavigationOnClickListener { onNavigationClick(it) }
        }

        // The replace runs on every onCreate, including recreation, so each time a fresh
        // SettingsFragment takes the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingsFragment())
            .commit()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ActivityPreferences::class.java)
            context.startActivity(intent)
        }
    }
}
