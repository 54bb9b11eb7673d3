/*
 * Lists baby profiles from BabyProfileViewModel in a RecyclerView and answers each row's select,
 * delete, edit and color callbacks. Selecting a profile stores its id in SettingsStore, hands off
 * to ProfileNavigator with the premium flag, and closes this screen. Adding a profile first counts
 * stored profiles, then opens either profile creation or the premium screen. onCreate must build
 * the adapter before observing profiles, because the observer writes into the adapter.
 */
package app.welnevo.activities

import adapters.ProfileAdapter
import adapters.ProfileListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.welnevo.R
import app.welnevo.core.App
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.welnevo.binding.ActivityProfileSelectionBinding
import app.dialogs.ColorPickerDialog
import events.UnitSettingsChangedEvent
import kotlinx.coroutines.launch
import app.welnevo.model.BabyProfile
import navigation.BackPressHandler
import navigation.ProfileNavigator
import org.greenrobot.eventbus.EventBus
import app.growth.SettingsStore
import app.welnevo.ui.BabyProfileViewModel
import app.welnevo.ui.BaseActivity
import app.ext.isLandscape
import app.ext.isTablet

class ActivityProfileSelection : BaseActivity(), ProfileListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivityProfileSelection::class.java))
        }
    }

    private lateinit var binding: ActivityProfileSelectionBinding
    private val viewModel: BabyProfileViewModel by viewModels()
    /**
     * Built on first use, so it is not created while the activity itself is still being
     * constructed.
     */
    private val navigator by lazy { ProfileNavigator(this, this) }
    private lateinit var adapter: ProfileAdapter

    // ==============================
    // SETUP
    // ==============================

    private fun observeProfiles() {
        // With the activity as lifecycle owner, each emitted list replaces the adapter contents
        // while the screen is active.
        viewModel.profiles.observe(this) { list ->
            adapter.submitList(list)
        }
    }

    private fun setupRecyclerView() {
        // A two-column grid is used only on a tablet in landscape; a tablet in portrait or any
        // phone gets a single column.
        binding.recyclerProfileItems.layoutManager =
            if (isTablet() && isLandscape()) GridLayoutManager(this, 2)
            else LinearLayoutManager(this)

        adapter = ProfileAdapter(this)
        binding.recyclerProfileItems.adapter = adapter
    }

    private fun setupAddButton() {
        binding.fabAddWeightProfile.setOnClickListener {
            lifecycleScope.launch {
                // The count is read inside lifecycleScope. Example: with 0 or 1 profiles creation
                // opens; with 2 and isPremium() false the premium screen opens instead.
                val profileCount = App.getRepository().getBabyProfileCount()
                if (profileCount < 2 || isPremium()) {
                    ActivityAddEditProfile.launchCreate(this@ActivityProfileSelection)
                } else {
                    ActivityPremium.start(this@ActivityProfileSelection)
                }
            }
        }
    }

    // ==============================
    // CALLBACKS
    // ==============================

    override fun onSelect(profile: BabyProfile) {
        // The chosen id is saved before navigating, and finish() then removes this screen so back
        // does not return to it.
        SettingsStore.lastUsedProfileId = profile.id
        navigator.navigateToDashboard(isPremium())
        finish()
    }

    override fun onDelete(profile: BabyProfile) {
        // The profile stored as last used cannot be deleted; the user gets only an error dialog
        // with an OK button.
        if (profile.id == SettingsStore.lastUsedProfileId) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_error_generic)
                .setMessage(R.string.msg_error_delete_baby_profile)
                .setPositiveButton(R.string.button_ok, null)
                .create()
                .show()

        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_warning_generic)
                .setMessage(R.string.msg_delete_confirmation)
                .setNegativeButton(getString(R.string.button_cancel)) { d, _ ->
                    d.dismiss()
                }
                .setPositiveButton(getString(R.string.button_delete)) { _, _ ->
                    viewModel.deleteProfile(profile)
                }
                .create()
                .show()
        }
    }

    override fun onEdit(profile: BabyProfile) {
        ActivityAddEditProfile.launchEdit(this, profile.id)
    }

    override fun onColorClick(profile: BabyProfile) {
        // The premium flag goes to the picker, and a chosen color is saved and announced with
        // UnitSettingsChangedEvent.
        ColorPickerDialog(this, isPremium()) { color ->
            viewModel.saveProfileColor(profile, color)
            EventBus.getDefault().post(UnitSettingsChangedEvent())
        }.show()
    }

    // ==============================
    // LIFECYCLE
    // ==============================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }

        setupRecyclerView()
        setupAddButton()
        observeProfiles()

        // Back presses are handed to the navigator along with the current premium flag.
        BackPressHandler.register(this) {
            navigator.onBackPressed(isPremium())
        }
    }
}
