/*
 * Builds a two-step rating card. It first asks whether the user enjoys the app. Yes moves to a
 * rate prompt and no moves to a feedback prompt. Each step restyles the buttons, swaps their click
 * listeners, logs a FirebaseAnalytics event and updates RateManager. Outcomes leave the view only
 * through the three callbacks given to setCallbacks. Clicks that happen before setCallbacks is
 * called fire no callback.
 */
package app.rater

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.welnevo.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

class RaterView(context: Context) : LinearLayout(context) {

    private lateinit var positiveButton: MaterialButton
    private lateinit var negativeButton: MaterialButton
    private lateinit var titleView: TextView
    private lateinit var titleImage: AppCompatImageView
    private lateinit var rateManager: RateManager

    /**
     * These stay null until setCallbacks runs. The ?.invoke calls skip them while they are null.
     */
    private var onRateCallback: (() -> Unit)? = null
    private var onFeedbackCallback: (() -> Unit)? = null
    private var onRemoveCallback: (() -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating into this layout must come first, because the findViewById calls below look up
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_rater, this)
        rateManager = RateManager.getValue(context)
        positiveButton = findViewById(R.id.btnPositive)
        negativeButton = findViewById(R.id.btnNegative)
        titleView = findViewById(R.id.tvTitle)
        titleImage = findViewById(R.id.ivTitle)

        // These listeners only handle the first question. Each first-step handler replaces them.
        bindPositiveButton()
        bindNegativeButton()
    }

    /**
     * Removes the first step's icons so the second-step buttons show only text.
     */
    private fun clearButtonIcons() {
        positiveButton.icon = null
        negativeButton.icon = null
    }

    private fun bindNegativeButton() {
        negativeButton.setOnClickListener {
            onEnjoyNoClicked(it)
        }
    }

    /**
     * Moves to the feedback step. The rater is suppressed right away, so it stays hidden whichever
     * feedback button is pressed next.
     */
    private fun onEnjoyNoClicked(it: View?) {
        FirebaseAnalytics.getInstance(context).logEvent("rater_enjoy_no", null)
        stylePositiveButton()
        styleTitle()
        clearButtonIcons()

        titleView.text = this.context.getText(R.string.rater_title_send_feedback)
        titleImage.setImageResource(R.drawable.art_rater_title_feedback)
        positiveButton.text = this.context.getText(R.string.rater_button_send_feedback)
        negativeButton.text = this.context.getText(R.string.rater_button_rate_no)
        rateManager.suppressRater()

        // Rebinding the listeners sends the next taps to the feedback handlers instead of running
        // this step again.
        positiveButton.setOnClickListener {
            onFeedbackYesClicked(it)
        }
        negativeButton.setOnClickListener {
            onFeedbackNoClicked(it)
        }
    }

    private fun onFeedbackYesClicked(it: View?) {
        FirebaseAnalytics.getInstance(context).logEvent("rater_feedback_yes", null)
        onFeedbackCallback?.invoke()
    }

    private fun onFeedbackNoClicked(v: View?) {
        FirebaseAnalytics.getInstance(context).logEvent("rater_feedback_no", null)
        onRemoveCallback?.invoke()
    }

    private fun bindPositiveButton() {
        positiveButton.setOnClickListener {
            onEnjoyYesClicked(it)
        }
    }

    private fun onEnjoyYesClicked(it: View) {
        FirebaseAnalytics.getInstance(context).logEvent("rater_enjoy_yes", null)
        stylePositiveButton()
        styleTitle()
        clearButtonIcons()

        titleView.text = context.getText(R.string.rater_title_rate_app)
        titleImage.setImageResource(R.drawable.art_rater_title_raiting)
        positiveButton.text = context.getText(R.string.rater_button_rate_yes)
        // The first time, this button offers "later". After one postponement, remindMeLater is
        // true and it offers "no" instead.
        negativeButton.text = if (rateManager.getRemindMeLater()) {
            context.getText(R.string.rater_button_rate_no)
        } else {
            context.getText(R.string.rater_button_rate_later)
        }

        positiveButton.setOnClickListener {
            onRateYesClicked(it)
        }

        negativeButton.setOnClickListener {
            onRateLaterClicked(it)
        }
    }

    private fun onRateYesClicked(it: View) {
        FirebaseAnalytics.getInstance(context).logEvent("rater_rate_yes", null)

        rateManager.markRated()
        onRateCallback?.invoke()
    }

    /**
     * On the first press, remindLater resets the launch count and the clock and sets
     * remindMeLater. When the card reappears later, the same button suppresses the rater for good.
     * Both paths remove the card.
     */
    private fun onRateLaterClicked(it: View?) {
        if (rateManager.getRemindMeLater()) {
            rateManager.suppressRater()
            FirebaseAnalytics.getInstance(context).logEvent("rater_rate_no", null)
        } else {
            rateManager.remindLater()
            FirebaseAnalytics.getInstance(this.context).logEvent("rater_rate_later", null)
        }
        onRemoveCallback?.invoke()
    }

    /**
     * Restyles the positive button when the card moves from the first question to either second
     * step.
     */
    private fun stylePositiveButton() {
        positiveButton.backgroundTintList = ContextCompat.getColorStateList(this.context, R.color.app_color_red)
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.app_color_white))
        positiveButton.strokeWidth = 0
    }

    private fun styleTitle() {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * Each call replaces all three callbacks.
     */
    fun setCallbacks(
        sendToRateCallback: () -> Unit,
        sendFeedbackCallback: () -> Unit,
        removeRaterCardCallback: () -> Unit,
    ) {
        onRateCallback = sendToRateCallback
        onFeedbackCallback = sendFeedbackCallback
        onRemoveCallback = removeRaterCardCallback
    }

    companion object
}
