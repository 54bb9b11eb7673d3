package app.welnevo.mainthread

import j9.b2_2
import j9.r0_2

/**
 * Base class for handler-backed main dispatchers.
 */
sealed class MainDispatcherBase : b2_2(), r0_2
