@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs the block right away on the calling thread with the completion's context installed,
 * and resumes the completion with its outcome unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val wrappedCompletion = probeCoroutineCreated(completion)
    // An exception thrown before the block suspends goes to the completion as a failure instead of
    // to the caller.
    val outcome = try {
        val context = completion.context
        val previousState = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
        } finally {
            // The state returned by the call above is handed back here, even when the block
            // throws.
            restoreThreadContext(context, previousState)
        }
    } catch (throwable: Throwable) {
        wrappedCompletion.resumeWith(Result.failure(throwable))
        return
    }

    // A suspended block resumes the completion itself later, so resuming here as well would resume
    // it twice.
    if (outcome !== COROUTINE_SUSPENDED) {
        wrappedCompletion.resumeWith(Result.success(outcome as T))
    }
}

/**
 * Runs the block in this scope and returns its result, or COROUTINE_SUSPENDED
 * when the block suspends or the scope still has to wait for its children.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.runInScope(receiver: R, block: suspend R.() -> T): Any? {
    val outcome = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (throwable: Throwable) {
        // A thrown exception is wrapped and passed through makeCompletingOnce like a normal
        // result.
        CompletedExceptionally(throwable)
    }

    if (outcome === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val result = makeCompletingOnce(outcome)

    return when {
        result === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        // A failed outcome is rethrown to the caller instead of being returned.
        result is CompletedExceptionally -> throw result.cause
        else -> result.unboxState()
    }
}
