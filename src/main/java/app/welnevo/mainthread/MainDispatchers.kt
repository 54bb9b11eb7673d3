/*
 * Builds the main-thread dispatcher from a Handler on the main looper, asking for an asynchronous
 * handler when possible; if any step throws, mainDispatcher is null.
 */
package app.welnevo.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal val mainDispatcher: MainDispatcherBase? =
	kotlin.runCatching { HandlerContext(createMainHandler(Looper.getMainLooper(), true)) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

internal fun createMainHandler(looper: Looper, async: Boolean): Handler {
	if (async) {
		if (Build.VERSION.SDK_INT >= 28) {
			// From API 28 the static createAsync factory is looked up and called by reflection.
			return Handler::class.java.getDeclaredMethod(
				"createAsync", Looper::class.java
			).invoke(null, looper) as Handler
		} else {
			try {
				val constructor = Handler::class.java.getDeclaredConstructor(
					Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
				)
				return constructor.newInstance(looper, null, true)
			} catch (ignored: NoSuchMethodException) {
				// Async constructor not available: fall back to a plain handler.
			}
		}
	}
	// Reached when async is false or the reflective constructor is missing.
	return Handler(looper)
}
