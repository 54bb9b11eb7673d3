/*
 * Lets the user create or edit one growth record: its date, weight, height and head size. Ids from
 * the launching intent go to AddEditRecordViewModel, whose LiveData streams drive the date picker,
 * the profile colors and the three value buttons. Each button opens an input dialog whose result
 * goes back through a view model setter, and the record observer then redraws that button. Saving
 * calls saveRecord, shows the interstitial and closes the screen. Ads load only after AdsManager
 * finishes initializing.
 */
package app.welnevo.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.welnevo.R
import app.welnevo.views.DatePickerView
import ads.BannerAd
import ads.AdsManager
import ads.InterstitialAd
import app.welnevo.binding.RecordAddEditBinding
import app.dialogs.DatePickerSheet
import app.dialogs.HeightInputDialog
import app.dialogs.ValueInputDialog
import app.growth.MeasurementFormatter
import app.welnevo.ui.BaseActivity

class ActivityAddEditRecord : BaseActivity() {

    private lateinit var binding: RecordAddEditBinding
    private val viewModel: AddEditRecordViewModel by viewModels()

    /**
     * Lazy, so the banner object is built only when the initialization callback in onCreate first
     * uses it.
     */
    private val bannerAd by lazy {
        BannerAd(this, "ca-app-pub-0000000000000000/0000000000", this)
    }

    /**
     * Also lazy; first built by the load in the initialization callback or by a save click,
     * whichever comes first.
     */
    private val interstitialAd by lazy {
        InterstitialAd(this, this)
    }

    private fun setupDatePicker() {
        binding.datePicker.apply {
            step = DatePickerView.Step.ONE_DAY
            setOnStepClickListener { viewModel.setDate(it) }
            // Both the step arrows and the date sheet send the chosen date to setDate, so the date
            // lives in the view model and survives recreation.
            setupDurationPicker(R.string.label_entry_date,
                DatePickerSheet.PickerType.DATE_WITH_YEAR,
                supportFragmentManager) { newDate -> viewModel.setDate(newDate) }
        }
    }

    private fun observeViewModel() {
        // Fires when the stored record arrives and moves the picker to its saved timestamp; a null
        // value leaves the picker as it is.
        viewModel.recordById.observe(this) { record ->
            record?.let {
                binding.datePicker.setTime(it.timestampValue)
            }
        }

        viewModel.profile.observe(this) { profile ->
            profile?.let {
                // Sets the profile's birth date as the picker's past limit.
                binding.datePicker.pastDateLimit = it.birthDate.time
                binding.btnClose.setTintColor(it.color)
                binding.btnSave.setBackgroundColor(it.color)
                binding.datePicker.color = it.color
                setStatusBarColor(it.color)
            }
        }

        // -1 marks a measurement that has not been entered
        viewModel.record.observe(this) { record ->
            record?.let {
                /**
                 * A field still at -1f is skipped, so its button keeps whatever it last showed; on
                 * a new record an unset weight leaves the weight button at its layout default.
                 */
                if (it.weightValue != -1f) {
                    val formattedWeight = MeasurementFormatter.formatWeight(
                        this@ActivityAddEditRecord,
                        it.weightValue,
                        valueSize = 18,
                        unitSize = 16
                    )
                    binding.buttonWeight.setValue(formattedWeight)
                }

                if (it.heightValue != -1f) {
                    val formattedHeight = MeasurementFormatter.formatHeight(
                        this@ActivityAddEditRecord,
                        it.heightValue,
                        valueSize = 18,
                        unitSize = 16
                    )
                    binding.buttonHeight.setValue(formattedHeight)
                }

                if (it.headSizeValue != -1f) {
                    // Head size goes through the height formatter, so it shows in the same length
                    // unit as height.
                    val formattedHead = MeasurementFormatter.formatHeight(
                        this@ActivityAddEditRecord,
                        it.headSizeValue,
                        valueSize = 18,
                        unitSize = 16
                    )
                    binding.buttonHead.setValue(formattedHead)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            btnSave.setOnClickListener { onSaveClick(it) }
            btnClose.setOnActionClickListener { supportFinishAfterTransition() }

            buttonWeight.setOnClickListener { showWeightPicker(it) }
            buttonHeight.setOnClickListener { showHeightPicker(it) }
            buttonHead.setOnClickListener { showHeadPicker(it) }
        }
    }

    private fun onSaveClick(view: View) {
        // A null record means nothing is loaded yet, so the tap is ignored and the screen stays
        // open.
        viewModel.record.value?.let {
            viewModel.saveRecord()
            // The interstitial is asked to show before finish, with the premium flag passed along.
            interstitialAd.show(isPremium())
            finish()
        }
    }

    private fun showWeightPicker(view: View) {
        viewModel.record.value?.let {
            // An unset entry opens the dialog at 0 instead of the -1f marker; for example, an
            // unset weight starts at 0f.
            val value = if (it.weightValue == -1f) 0f else it.weightValue
            ValueInputDialog(this, value) { input ->
                viewModel.setWeight(input)
            }.show()
        }
    }

    private fun showHeightPicker(view: View) {
        viewModel.record.value?.let {
            val value = if (it.heightValue == -1f) 0f else it.heightValue
            HeightInputDialog(this, value) { input ->
                viewModel.setHeight(input)
            }.show()
        }
    }

    private fun showHeadPicker(view: View) {
        viewModel.record.value?.let {
            val value = if (it.headSizeValue == -1f) 0f else it.headSizeValue
            HeightInputDialog(this, value) { input ->
                viewModel.setHeadCircumference(input)
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecordAddEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on first creation, because after a configuration change the retained view
        // model already holds its ids and record.
        if (savedInstanceState == null) {
            viewModel.loadIdsFromIntent(intent)
        }

        setupDatePicker()
        observeViewModel()
        setupClickListeners()

        // Both loads wait for this callback, so neither ad is requested before initialization
        // completes.
        AdsManager.initialize(this) {
            interstitialAd.load(isPremium())
            bannerAd.load(binding.adContainer, isPremium())
        }
    }

    companion object {
        /**
         * These extra keys must match the keys loadIdsFromIntent reads. recordId is 0 when the
         * caller gives none.
         */
        fun launch(context: Context, babyProfileId: Long, recordId: Long = 0) {
            val intent = Intent(context, ActivityAddEditRecord::class.java).apply {
                putExtra("babyProfileId", babyProfileId)
                putExtra("keyExtraRecordId", recordId)
            }
            context.startActivity(intent)
        }
    }
}
