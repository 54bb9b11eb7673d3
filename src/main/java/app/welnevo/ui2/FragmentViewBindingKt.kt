package app.welnevo.ui2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import y8.k_2

/**
 * noinline because the factory is handed to the property object, not called here.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: k_2) =
	FragmentViewBindingProperty<T>(this, viewBindingFactory)
