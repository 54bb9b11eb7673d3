/*
 * Hosts the main growth-chart screen for the selected baby profile. On creation it checks whether
 * any profile exists: if so it starts observing the view model, and if not it sends the user to
 * onboarding, whose result decides whether the screen continues or closes. Profile updates
 * recolour the UI and reload measurements for the stored chart type. Measurement updates are
 * passed to the chart. Button taps change the chart type, open dialogs or launch other screens,
 * and returning from the diary shows an interstitial ad.
 */
package app.welnevo.activities

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope

import app.welnevo.R
import app.welnevo.core.App
import app.welnevo.binding.ActivityMainBinding
import app.welnevo.model.BabyProfile
import app.welnevo.model.PercentileType
import app.welnevo.ui.BaseActivity
import app.welnevo.ui.MeasurementViewModel
import app.chart.PercentileChart
import app.dialogs.ChartSettingsSheet
import app.dialogs.MessageDialog
import app.dialogs.PercentilesInfoDialog
import app.ext.hide
import app.ext.show
import app.growth.ChartDataCalculator
import utils.FeedbackHelper
import app.growth.SettingsStore
import app.rater.RateManager
import app.rater.RaterView
import ads.BannerAd
import ads.InterstitialAd
import ads.AdsManager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * The main screen displaying the baby's growth chart and information.
 */
class ActivityMain : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var chart: PercentileChart
    private val viewModel: MeasurementViewModel by viewModels()
    /**
     * The banner and interstitial are created lazily on first use, which happens inside the
     * AdsManager.initialize callback in onCreate.
     */
    private val adView: BannerAd by lazy { BannerAd(this, "ca-app-pub-0000000000000000/0000000000", this) }
    private val interstitialAd: InterstitialAd by lazy { InterstitialAd(this, this) }

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction as the Activity Result API requires.
     */
    private val onboardingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleProfileResult(it)
    }

    private val recordsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onRecordsResult(it)
    }

    /**
     * Profile-dependent setup waits for the coroutine's profile count. Observers and listeners are
     * only attached once at least one profile is known to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chart = PercentileChart(this, binding.chartPercentiles)

        lifecycleScope.launch {
            val count = App.getRepository().countBabyProfiles()
            if (count > 0) {
                observeData()
                setupClickListeners()
            } else {
                // With zero profiles the UI stays unwired until handleProfileResult receives
                // RESULT_OK from onboarding.
                ActivityAddEditProfile.launchOnboarding(this@ActivityMain, onboardingLauncher)
            }
        }

        // A launch is recorded only on a fresh start, not when the activity is recreated with
        // saved state, such as after rotation.
        if (savedInstanceState == null) {
            RateManager.getValue(this).recordLaunch()
        }

        updateRater()

        AdsManager.initialize(this) {
            // Both ad loads receive isPremium() so they can decide for themselves whether to show
            // anything.
            interstitialAd.load(isPremium())
            adView.load(binding.adContainer, isPremium())
        }
    }

    /**
     * The rater card is shown only when RateManager allows it. Each of its three callbacks hides
     * the container before doing anything else.
     */
    private fun updateRater() {
        if (RateManager.getValue(this).shouldShowRater()) {
            binding.raterContainer.show()
            val raterView =
                RaterView(this)
            raterView.setCallbacks(
                sendToRateCallback = {
                    binding.raterContainer.hide()
                    FeedbackHelper.rateApp(this)
                },
                sendFeedbackCallback = {
                    binding.raterContainer.hide()

                    FeedbackHelper.sendFeedback(
                        context = this,
                        appName = getString(R.string.app_name)
                    )
                },
                removeRaterCardCallback = {
                    binding.raterContainer.hide()
                }
            )
            // Clearing the container first means repeated calls leave a single RaterView instead
            // of stacking several.
            binding.raterContainer.removeAllViews()
            binding.raterContainer.addView(raterView)
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile id is re-read from SettingsStore on every resume. A profile chosen on
        // another screen therefore takes effect when this screen comes back.
        viewModel.profileId = SettingsStore.lastUsedProfileId
    }

    /**
     * Exactly one of the five toggle buttons ends up checked, matching the type. The chart is then
     * reloaded with the stored period.
     */
    private fun updateChartType(type: PercentileType) {
        binding.btnWeight.isChecked = PercentileType.WEIGHT_AGE == type
        binding.btnHeight.isChecked = PercentileType.HEIGHT_AGE == type
        binding.btnHead.isChecked = PercentileType.HEAD_AGE == type
        binding.btnWeightToHeight.isChecked = PercentileType.WEIGHT_HEIGHT == type
        binding.btnBMI.isChecked = PercentileType.BMI_AGE == type

        binding.tvPercentilesType.text = PercentileType.getTypeName(this, type)
        viewModel.loadMeasurements(type, SettingsStore.chartPeriod)

        // The type is written back only when it differs from the stored one, which avoids
        // redundant writes on reloads triggered by profile changes.
        if (type != SettingsStore.trackingType) {
            SettingsStore.trackingType = type
        }
        updateQuestionMark(type)
    }

    /**
     * This requires viewModel.profile to already hold a value. It is only called from the profile
     * observer, where that holds.
     */
    private fun applyAccentColor(accentColor: Int) {
        // Define the color states
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // Checked state
            intArrayOf(-android.R.attr.state_checked) // Unchecked state
        )

        // Set the colors for each state
        val colors = intArrayOf(
            accentColor, // Color when checked
            ColorUtils.setAlphaComponent(
                viewModel.profile.value!!.color,
                30
            ) // Color when unchecked (30 for 12%)

        )

        // Create a ColorStateList from the states and colors
        val colorStateList = ColorStateList(states, colors)

        // Apply the ColorStateList to the buttons
        binding.btnWeight.backgroundTintList = colorStateList
        binding.btnHeight.backgroundTintList = colorStateList
        binding.btnHead.backgroundTintList = colorStateList
        binding.btnWeightToHeight.backgroundTintList = colorStateList
        binding.btnBMI.backgroundTintList = colorStateList
    }

    /**
     * RESULT_OK wires the screen the same way onCreate does when profiles exist, and
     * RESULT_CANCELED closes it. Any other result code leaves the screen unchanged.
     */
    private fun handleProfileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setContentView(binding.root)

            observeData()
            setupClickListeners()
        }
        if (result.resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * The interstitial is shown whatever result code the diary returns.
     */
    private fun onRecordsResult(result: ActivityResult) {
        interstitialAd.show(isPremium())
    }

    /**
     * A birthDate of -1 is treated as unknown and yields -1, so the day thresholds in
     * updateQuestionMark are never exceeded. For example, a birth date 10 days ago gives
     * 864,000,000 ms, which converts to 10.
     */
    private fun getAgeInDays(): Int {
        if (viewModel.birthDate == -1L) return -1

        return TimeUnit.MILLISECONDS.toDays(
            (System.currentTimeMillis() - viewModel.birthDate)
        ).toInt()
    }

    /**
     * Each profile emission recolours the FAB, bottom bar, texts, icons and toggles, and stores
     * the colour for later use. It then reloads the chart for the stored tracking type.
     */
    private fun observeData() {
        viewModel.profile.observe(this) { profile ->
            profile?.let {
                binding.fab.backgroundTintList = ColorStateList.valueOf(it.color)
                // The bottom bar uses the profile colour blended with the surface colour, while
                // the FAB uses it unchanged.
                val resultColor = BabyProfile.blendWithSurface(this, it.color)
                binding.bottomAppBar.backgroundTint = ColorStateList.valueOf(resultColor)

                binding.tvName.text = it.name
                binding.tvName.setTextColor(it.color)
                binding.tvPercentilesType.setTextColor(it.color)
                binding.tvAge.text = ChartDataCalculator.formatAge(it.birthDate)

                binding.ivChevron.setColorFilter(it.color)
                binding.btnChartOptions.setColorFilter(it.color)
                binding.btnQuestionMark.setColorFilter(it.color)

                // Set the background color for the checked state
                binding.btnWeight.backgroundTintList = ColorStateList.valueOf(it.color)

                applyAccentColor(it.color)
                setStatusBarColor(it.color)
                SettingsStore.lastUsedProfileColor = it.color

                // Reloading here makes switching profiles redraw the chart with the new profile's
                // data.
                updateChartType(SettingsStore.trackingType)
            }
        }

        // Null lists are ignored, so the chart keeps its previous data until a non-null list
        // arrives.
        viewModel.measurements.observe(this) { list ->
            list?.let {
                chart.setChartData(it)
            }
        }
    }

    /**
     * Listeners are attached only after a profile exists, either from onCreate or after onboarding
     * succeeds.
     */
    private fun setupClickListeners() = with(binding) {
        btnProfileSelection.setOnClickListener { onProfileClicked(it) }
        tvPercentilesType.setOnClickListener { onPercentilesInfoClicked(it) }
        fab.setOnClickListener { onAddRecordClicked(it) }
        bottomAppBar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        btnChartOptions.setOnClickListener { onChartOptionsClicked(it) }
        btnWeight.setOnClickListener { onWeightAgeClicked(it) }
        btnHeight.setOnClickListener { onHeightAgeClicked(it) }
        btnHead.setOnClickListener { onHeadAgeClicked(it) }
        btnWeightToHeight.setOnClickListener { onWeightHeightClicked(it) }
        btnBMI.setOnClickListener { onBmiAgeClicked(it) }
        btnQuestionMark.setOnClickListener { onQuestionClicked(it) }
    }

    private fun onHeadAgeClicked(unused: View) {
        updateChartType(PercentileType.HEAD_AGE)
    }

    private fun onWeightHeightClicked(unused: View) {
        updateChartType(PercentileType.WEIGHT_HEIGHT)
    }

    private fun onBmiAgeClicked(unused: View) {
        updateChartType(PercentileType.BMI_AGE)
    }

    private fun onQuestionClicked(unused: View) {
        MessageDialog(this).show()
    }

    private fun onProfileClicked(unused: View) {
        ActivityProfileSelection.start(this)
    }

    private fun onPercentilesInfoClicked(unused: View) {
        PercentilesInfoDialog(this).show()
    }

    private fun onAddRecordClicked(unused: View) {
        // The new record is tied to the view model's current profile id, which onResume keeps in
        // step with SettingsStore.
        ActivityAddEditRecord.launch(this, viewModel.profileId)
    }

    /**
     * Returning true marks the item as handled. Unknown ids return false so that default menu
     * handling can proceed.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_diary -> {
                // The diary is started through recordsLauncher so that closing it triggers
                // onRecordsResult.
                ActivityRecordsDiary.launch(
                    context = this,
                    profileId = viewModel.profileId,
                    adOnCloseLauncher = recordsLauncher
                )
                true
            }

            R.id.action_settings -> {
                ActivityPreferences.launch(this)
                true
            }

            R.id.action_premium -> {
                ActivityPremium.start(this)
                true
            }

            else -> false
        }
    }

    private fun onChartOptionsClicked(unused: View) {
        // This relies on a loaded profile for the sheet's colour. Picking a period reloads
        // measurements with the stored tracking type and the new period.
        val settingsSheet = ChartSettingsSheet.create(viewModel.profile.value!!.color)
        settingsSheet.setOnPeriodSelected { type ->
            viewModel.loadMeasurements(SettingsStore.trackingType, type)
        }
        settingsSheet.show(supportFragmentManager, settingsSheet.tag)
    }

    private fun onWeightAgeClicked(unused: View) {
        updateChartType(PercentileType.WEIGHT_AGE)
    }

    private fun onHeightAgeClicked(unused: View) {
        updateChartType(PercentileType.HEIGHT_AGE)
    }

    /**
     * This uses whatever measurement list is currently held. It takes the record with the largest
     * second component of its measurement pair.
     */
    private fun updateQuestionMark(type: PercentileType) {
        val maxWeightRecord =
            viewModel.measurements.value?.maxByOrNull { it.measurement.second }
        // The hint button is shown only past these limits
        when (type) {
            // The hint appears for this type only when the age exceeds 3681 days. An unknown age
            // of -1 always hides it.
            PercentileType.WEIGHT_AGE -> if (getAgeInDays() > 3681) {
                binding.btnQuestionMark.show()
            } else {
                binding.btnQuestionMark.hide()
            }

            // If no measurements are loaded yet, this branch does nothing, and the button keeps
            // its previous visibility.
            PercentileType.WEIGHT_HEIGHT -> maxWeightRecord?.let {
                if (it.measurement.second > 110.0) {
                    binding.btnQuestionMark.show()
                } else {
                    binding.btnQuestionMark.hide()
                }
            }
            // This works like the weight-age branch but with a 1855-day threshold.
            PercentileType.HEAD_AGE -> if (getAgeInDays() > 1855){
                binding.btnQuestionMark.show()
            } else {
                binding.btnQuestionMark.hide()
            }
            else -> binding.btnQuestionMark.hide()
        }
    }
}
