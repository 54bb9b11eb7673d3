/*
 * Extension functions that each read one setting or service from a Context, or show one thing to
 * the user; they share no state and can be called in any order.
 */
package app.ext

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.welnevo.R

/**
 * Formats the string resource with the given tokens and puts the tokens themselves
 * back into the result, so that any spans they carry are kept.
 */
fun Context.getSpannedString(
    resourceId: Int,
    vararg tokens: CharSequence?
): Spannable {
    // getString formats the tokens as plain text and drops their spans; the loop below swaps each
    // token's text back for the original CharSequence. For example, "Hi %1$s" with a bold "world"
    // becomes "Hi world" with "world" still bold.
    val ssb = SpannableStringBuilder(getString(resourceId, *tokens))
    var lastIndex = 0

    for (token in tokens) {
        val tokenString = token.toString()

        // Searching from the end of the previous match ties tokens with repeated text to
        // successive occurrences, in argument order.
        lastIndex = ssb.indexOf(tokenString, lastIndex)

        if (lastIndex != -1) {
            // A null token was formatted as text but has no spans to restore, so only the index
            // moves on.
            if (token != null) {
                ssb.replace(lastIndex, lastIndex + tokenString.length, token)
            }
            lastIndex += tokenString.length
        }
    }

    return ssb
}

fun Context.getThemeColor(@AttrRes attr: Int): Int {
    // Resolves the attribute against this context's theme; an unset attribute yields 0.
    val typedArray = obtainStyledAttributes(intArrayOf(attr))
    val color = typedArray.getColor(0, 0)
    // The TypedArray has to be recycled after use.
    typedArray.recycle()
    return color
}

fun Context.showKeyboard() {
    // toggleSoftInput toggles, so it can also hide a keyboard that is already showing.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun Context.isLandscape(): Boolean {
    val orientation = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Context.hasNetworkConnection(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network there are no capabilities, so the result is false.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false

    // Only cellular, Wi-Fi and Ethernet count as connected; any other transport gives false.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
