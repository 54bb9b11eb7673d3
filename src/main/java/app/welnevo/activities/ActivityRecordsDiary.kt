/*
 * Shows the growth records of one profile as a list and lets the user add a record, or open a
 * sheet to edit or delete one. onCreate reads the profile id from the intent into the view model.
 * It then builds the list and the add button, and only after that starts observing, because the
 * records observer feeds the adapter created in setupRecyclerView. Edits and deletes return
 * through the EditableItemListener callbacks. A delete keeps a copy of the record so the
 * snackbar's undo action can save it again.
 */
package app.welnevo.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.welnevo.R
import adapters.RecordsAdapter
import app.welnevo.binding.ActivityRecordsDiaryBinding
import app.welnevo.model.GrowthRecord
import app.welnevo.ui.BaseActivity
import app.welnevo.ui.RecordViewModel
import app.dialogs.EditableItemListener
import app.dialogs.EditableItemSheet
import app.ext.getThemeColor
import app.ext.hide
import app.ext.isLandscape
import app.ext.isTablet
import app.ext.show
import app.growth.SettingsStore
import com.google.android.material.snackbar.Snackbar

class ActivityRecordsDiary : BaseActivity(), EditableItemListener {

    private val viewModel: RecordViewModel by viewModels()
    private lateinit var binding: ActivityRecordsDiaryBinding
    private lateinit var adapter: RecordsAdapter
    /**
     * Set only in onDelete and read only by that snackbar's undo action, so it is always
     * initialized before it is read.
     */
    private lateinit var deletedItemHolder: GrowthRecord
    /**
     * Makes the list animation run only on the first records emission, not after later changes
     * such as a delete.
     */
    private var shouldAnimate = true

    companion object DiaryLauncher {
        fun launch(
            context: Activity,
            profileId: Long,
            adOnCloseLauncher: ActivityResultLauncher<Intent>,
        ) {
            val intent = Intent(context, ActivityRecordsDiary::class.java)
            // This key must match the one the view model reads from the intent in onCreate.
            intent.putExtra("babyProfileId", profileId)
            // The transition is set on the calling activity before the launch so the new screen
            // slides in from the right.
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            adOnCloseLauncher.launch(intent)
        }
    }

    private fun runLayoutAnimation() {
        // After the first call this returns at once, because the flag is cleared at the end.
        if (!shouldAnimate) return
        val layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
        binding.recyclerView.layoutAnimation = layoutAnimation
        binding.recyclerView.scheduleLayoutAnimation()
        shouldAnimate = false
    }

    private fun setupRecyclerView() {
        // Switch to a two column layout when running in landscape mode on tablets.
        val manager = if (isLandscape() && isTablet()) GridLayoutManager(
            this, 2
        ) else LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // Each click opens a new sheet, with this activity as its listener so onEdit or onDelete
        // is called back.
        adapter = RecordsAdapter { selectedRecord ->
            // click listener for each diary entry.
            val editableItemSheet =
                EditableItemSheet.newInstance(selectedRecord, SettingsStore.lastUsedProfileColor)
            editableItemSheet.listener = this
            editableItemSheet.show(supportFragmentManager, editableItemSheet.tag)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Observe the LiveData from the ViewModel
        viewModel.records.observe(this) { records ->
            if (records.isEmpty()) binding.tvEmptyState.show() else binding.tvEmptyState.hide()
            // The empty-state text is toggled before the list is submitted, so an empty list still
            // shows the message.
            adapter.submitList(records)
            runLayoutAnimation()
        }

        viewModel.profile.observe(this) { profile ->
            setStatusBarColor(profile.color)
        }
    }

    private fun setupAddButton() {
        binding.addButton.setOnClickListener {
            // The slide animation is switched off before opening the add screen; onCreate switches
            // it back on for this screen.
            setSlideAnimationEnabled(false)
            ActivityAddEditRecord.launch(this, viewModel.babyProfileId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordsDiaryBinding.inflate(layoutInflater)
        setSlideAnimationEnabled(true)
        setContentView(binding.root)
        // The profile id must be set before the observers attach, so the records and profile are
        // loaded for the right profile.
        viewModel.readProfileIdFromIntent(intent)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }

        // Uses the stored profile colour at once, before the observed profile arrives and sets the
        // status bar colour.
        binding.addButton.backgroundTintList = ColorStateList.valueOf(SettingsStore.lastUsedProfileColor)
        setupRecyclerView()
        setupAddButton()
        observeViewModel()
    }

    override fun onEdit(item: GrowthRecord) {
        // Passing the record id opens the editor on that record; launching without an id, as the
        // add button does, creates a new one.
        ActivityAddEditRecord.launch(this, viewModel.babyProfileId, item.id)
    }

    override fun onDelete(item: GrowthRecord) {
        deletedItemHolder = item.copy()
        viewModel.deleteRecord(item)
        Snackbar.make(binding.addButton, R.string.msg_snackBar_deleted_item, Snackbar.LENGTH_LONG)
            .setBackgroundTint(getThemeColor(R.attr.colorSecondaryVariant))
            .setActionTextColor(
                getThemeColor(
                    R.attr.colorOnPrimarySurface
                )
            )
            .setTextColor(
                getThemeColor(
                    R.attr.colorOnPrimarySurface
                )
            )
            .setAction(R.string.button_undo) {
                // The saved copy goes back through the view model, which puts the record back into
                // the observed list.
                viewModel.saveRecord(deletedItemHolder)
            }
            .show()
    }
}
