/*
 * Runs a form for a baby profile's name, gender and birth date, then inserts or updates it through
 * AddEditProfileViewModel. The companion's launch functions put an intention code, plus a profile
 * id for edits, into the Intent. onCreate passes those to the view model and loads it, then
 * inflates the layout, wires the views and starts observing. Clicks and dialogs write into the
 * view model, and its LiveData observers write back into the views and their tint. Saving checks
 * the name and birth date first and shakes the field that fails.
 */
package app.welnevo.activities

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.welnevo.R
import app.welnevo.binding.ActivityProfileAddEditBinding
import app.welnevo.model2.Gender
import app.welnevo.ui.BaseActivity
import app.dialogs.DatePickerSheet
import app.dialogs.TextInputDialog
import app.ext.DateExt
import app.growth.DateFormatter
import app.growth.ViewShaker
import java.util.Date

class ActivityAddEditProfile : BaseActivity() {

    private lateinit var binding: ActivityProfileAddEditBinding

    private val viewModel by viewModels<AddEditProfileViewModel>()

    companion object Launcher {

        // Only this route goes through a result launcher, so the caller receives the RESULT_OK set
        // on save.
        fun launchOnboarding(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, ActivityAddEditProfile::class.java).apply {
                putExtra("keyExtraLaunchIntention", Intention.INTENTION_ONBOARDING.code)
            }
            resultLauncher.launch(intent)
        }

        fun launchCreate(context: Context) {
            val intent = Intent(context, ActivityAddEditProfile::class.java).apply {
                putExtra("keyExtraLaunchIntention", Intention.INTENTION_CREATE.code)
            }
            context.startActivity(intent)
        }


        fun launchEdit(context: Context, babyProfileId: Long) {
            val intent = Intent(context, ActivityAddEditProfile::class.java).apply {
                putExtra("babyProfileId", babyProfileId)
                putExtra("keyExtraLaunchIntention", Intention.INTENTION_EDIT.code)
            }
            context.startActivity(intent)
        }

    }

    private fun setupViews() {
        with(binding) {

            btnClose.setOnActionClickListener { finish() }

            // The Gender companion provides the choices of the view
            genderChoice.userChoice = Gender
            // The choice reports a code, and Gender.fromCode turns it back into a Gender before it
            // is stored.
            genderChoice.setOnChoiceChangedListener { viewModel.setGender(Gender.fromCode(it)) }

            buttonProfileName.setOnClickListener { onNameClicked(it) }
            buttonProfileBirthDate.setOnClickListener { onBirthDateClicked(it) }

            btnSave.setOnClickListener { onSaveClicked(it) }
        }
    }

    private fun onNameClicked(view: View) {
        TextInputDialog(
            context = this,
            defaultText = viewModel.getName().value!!,
            callback = { nameCallback -> viewModel.setName(nameCallback) }).show()
    }

    private fun onBirthDateClicked(view: View) {
        val initialDate = viewModel.getBirthDate().value ?: Date()
        val tintColor = viewModel.getColor().value!!

        DatePickerSheet.Factory.create(
            date = initialDate,
            pickerType = DatePickerSheet.PickerType.DATE_WITH_YEAR,
            title = R.string.profile_birth_date,
            color = tintColor).apply {
            setOnDateSelected {
                // The picked date is cut to the start of its day, so the stored birth date has no
                // time part.
                viewModel.setBirthDate(DateExt.startOfDay(it))
            }
            show(supportFragmentManager, tag)
        }

    }

    private fun onSaveClicked(view: View) {
        val name = viewModel.getName().value!!
        val birthDate = viewModel.getBirthDate().value

        // Name must not be blank and the birth date must not be null
        if (name.isBlank()) {
            ViewShaker.shake(binding.buttonProfileName)
            return
        }

        if (birthDate == null) {
            ViewShaker.shake(binding.buttonProfileBirthDate)
            return
        }

        // Each of the three intentions has its own branch, and each one closes the screen after
        // starting the write.
        when (viewModel.getIntention()) {
            Intention.INTENTION_ONBOARDING -> {
                // The result is set before finish() so the onboarding caller sees RESULT_OK when
                // this activity closes.
                setResult(RESULT_OK)
                viewModel.insertProfile()
                finish()
            }
            Intention.INTENTION_CREATE -> {
                viewModel.insertProfile()
                finish()
            }
            Intention.INTENTION_EDIT -> {
                viewModel.updateProfile()
                finish()
            }
        }
    }

    private fun observeViewModel() {
        // The colour tints every control, including the status bar and the save button's
        // background.
        viewModel.getColor().observe(this) { color ->
            setStatusBarColor(color!!)
            binding.apply {
                genderChoice.setTintColor(color)
                buttonProfileName.setTintColor(color)
                buttonProfileBirthDate.setTintColor(color)
                btnClose.setTintColor(color)
                btnSave.backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        viewModel.getGender().observe(this) { gender ->
            val nameRes = Gender.getLabelResId(gender!!)
            binding.genderChoice.setChoiceName(getString(nameRes))
        }

        viewModel.getName().observe(this) { name ->
            if (name.isNotBlank()) {
                binding.buttonProfileName.setValue(name)
            }

            // This turns on CHANGING animations for the container, so later size changes of the
            // rows animate. It runs for every name emission, while the birth-date observer does so
            // only when a date exists.
            binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        viewModel.getBirthDate().observe(this) { date ->
            if (date != null) {
                binding.buttonProfileBirthDate.setValue(DateFormatter.formatDate(date, "dMMMMyyyy"))
                binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is missing, so this throw fires only when the Intent has
        // no extras at all.
        val launchIntention =
            intent.extras?.getInt("keyExtraLaunchIntention")
                ?: throw IllegalArgumentException("Launch intention not provided")
        viewModel.setIntention(Intention.fromCode(launchIntention))

        // In the same way, an Intent with extras but no id key gives 0L here instead of throwing,
        // and loadForEdit runs for every intention.
        val profileId = intent.extras?.getLong("babyProfileId")
            ?: throw IllegalArgumentException("Impossible to edit BabyProfile without babyProfile id")
        viewModel.setProfileId(profileId)
        viewModel.loadForEdit()

        // The binding is created here because setupViews and observeViewModel both read it, so
        // they must stay after this line.
        binding = ActivityProfileAddEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
    }

    /**
     * The codes travel as Int extras under "keyExtraLaunchIntention" and are mapped back by
     * fromCode.
     */
    enum class Intention(val code: Int) {
        INTENTION_ONBOARDING(1),
        INTENTION_CREATE(2),
        INTENTION_EDIT(3);

        companion object CodeLookup {
            /**
             * An unknown code, such as the 0 from a missing extra, makes first() throw
             * NoSuchElementException.
             */
            fun fromCode(code: Int) = values().first { it.code == code }
        }
    }

}
