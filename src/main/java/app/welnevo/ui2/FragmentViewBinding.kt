/*
 * Adds a Fragment extension that wraps a View-to-binding factory in a FragmentViewBindingProperty
 * for that fragment.
 */
package app.welnevo.ui2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import android.view.View

inline fun <reified T : ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: (View) -> T) =
	FragmentViewBindingProperty<T>(this, viewBindingFactory)
