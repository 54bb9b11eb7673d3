/*
 * GONE hides a view and frees its layout space; VISIBLE shows it again.
 */
package app.ext

import android.view.View

fun View.hide(){
    visibility = View.GONE
}

fun View.show(){
    visibility = View.VISIBLE
}
