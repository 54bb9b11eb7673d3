package app.coroutine

import j9.a0_2
import j9.y1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import o9.c0_2
import o9.k0_2
import s8.h_2

/**
 * Runs the block right away on the calling thread with the completion's context installed,
 * and resumes the completion with its outcome unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val wrappedCompletion = h_2.a(completion)
    // An exception thrown before the block suspends goes to the completion as a failure instead of
    // to the caller.
    val outcome = try {
        val context = completion.context
        val previousState = k0_2.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
        } finally {
            // The state returned by the call above is handed back here, even when the block
            // throws.
            k0_2.a(context, previousState)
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
fun <T, R> c0_2<T>.runInScope(receiver: R, block: suspend R.() -> T): Any? {
    val outcome = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (throwable: Throwable) {
        // A thrown exception is wrapped and passed through d0 like a normal result.
        a0_2(throwable)
    }

    if (outcome === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val result = d0(outcome)

    return when {
        result === y1_2.b -> COROUTINE_SUSPENDED
        // A failed outcome is rethrown to the caller instead of being returned.
        result is a0_2 -> throw result.a
        else -> y1_2.h(result)
    }
}
