/*
 * Runs one of eight suspend bodies as a resumable state machine. The variant picks the body, and
 * nextState records which suspension point a later invokeSuspend continues from. A constructed
 * task serves as a template: invoke calls create to copy its captured arguments into a new task
 * with the given completion, then starts that copy with Unit. For most variants, create also
 * stores the lambda's parameter in the copy's `$receiver`. Each body spills what it needs after
 * resuming into `$receiver` or `$input` and sets nextState before any call that may return
 * COROUTINE_SUSPENDED. Every body ends in an error when resumed with a nextState it never sets.
 */
package app.flow

import android.net.Uri
import android.view.InputEvent

import androidx.work.CoroutineWorker

import java.io.File

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that runs one of several bodies, chosen by [variant]. The captured arguments
 * live in `$input` and `$extra`; `$receiver` holds the lambda's parameter and the value spilled
 * across a suspension, [nextState] the resume point.
 */
class FlowCollectTask : f6.j_2, (Any?, Any?) -> Any? {
    /**
     * 0 means the body has not started yet, and each body raises it just before a call that may
     * suspend.
     */
    @JvmField
    var nextState: Int = 0

    /**
     * Fixed once at construction: the dedicated constructors set 0, 3 and 5, the others take it
     * from the caller, and any value other than 0 to 6 runs the send body.
     */
    @JvmField
    val variant: Int

    @JvmField
    var `$input`: Any? = null

    /**
     * Read-only after construction, so create can copy it into any number of tasks.
     */
    @JvmField
    val `$extra`: Any?

    @JvmField
    var `$receiver`: Any? = null

    /**
     * Template for variant 0; the downstream collector is not known yet and arrives later through
     * create.
     */
    constructor(flow: a7.e_2, block: (Any?, Any?, Any?) -> Any?, completion: d6.e_2) : super(2, completion) {
        variant = 0
        `$input` = flow
        `$extra` = block
    }

    /**
     * Variant 3 keeps its holder in `$receiver`, so create copies it from this task instead of
     * taking the lambda parameter.
     */
    constructor(manager: d1.a_2, attributionSource: Uri, inputEvent: InputEvent, completion: d6.e_2) : super(2, completion) {
        variant = 3
        `$receiver` = manager
        `$input` = attributionSource
        `$extra` = inputEvent
    }

    /**
     * Used by variants 4 and 6, whose only captured argument (the r0.e0_2 instance or the File)
     * sits in `$extra`; `$input` stays null until the body spills into it.
     */
    constructor(extra: Any?, completion: d6.e_2, variant: Int) : super(2, completion) {
        this.variant = variant
        `$extra` = extra
    }

    /**
     * Used for variants 1, 2 and 7; the caller must pass values of the types that the chosen body
     * casts `$input` and `$extra` to.
     */
    constructor(input: Any?, extra: Any?, completion: d6.e_2, variant: Int) : super(2, completion) {
        this.variant = variant
        `$input` = input
        `$extra` = extra
    }

    /**
     * Template for variant 5, keeping the r0.e0_2 instance in `$input` and the two-argument
     * transform in `$extra`.
     */
    constructor(dataStore: r0.e0_2, transform: (Any?, Any?) -> Any?, completion: d6.e_2) : super(2, completion) {
        variant = 5
        `$input` = dataStore
        `$extra` = transform
    }

    /**
     * Recasts the captured arguments to the types the variant's constructor expects and wraps them
     * around the new completion. All variants except 1 and 3 also place value in the copy's
     * `$receiver`, where the body later reads its scope, collector or channel; variant 3 ignores
     * value and reuses this task's holder.
     */
    override fun create(value: Any?, completion: d6.e_2): d6.e_2 {
        when (variant) {
            0 -> {
                val task = FlowCollectTask(`$input` as a7.e_2, `$extra` as (Any?, Any?, Any?) -> Any?, completion)
                task.`$receiver` = value
                return task
            }
            1 -> return FlowCollectTask(`$input` as androidx.work.k_2, `$extra` as CoroutineWorker, completion, 1)
            2 -> {
                val task = FlowCollectTask(`$input` as a7.f_2, `$extra` as a7.d_2, completion, 2)
                task.`$receiver` = value
                return task
            }
            3 -> return FlowCollectTask(`$receiver` as d1.a_2, `$input` as Uri, `$extra` as InputEvent, completion)
            4 -> {
                val task = FlowCollectTask(`$extra` as r0.e0_2, completion, 4)
                task.`$receiver` = value
                return task
            }
            5 -> {
                val task = FlowCollectTask(`$input` as r0.e0_2, `$extra` as (Any?, Any?) -> Any?, completion)
                task.`$receiver` = value
                return task
            }
            6 -> {
                val task = FlowCollectTask(`$extra` as File, completion, 6)
                task.`$receiver` = value
                return task
            }
            else -> {
                val task = FlowCollectTask(`$input` as z6.v_2, `$extra`, completion, 7)
                task.`$receiver` = value
                return task
            }
        }
    }

    /**
     * Because every call runs on a new copy, invoke leaves the template's fields and nextState
     * untouched, so it can be invoked repeatedly; p2 must be the completion continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as d6.e_2) as FlowCollectTask).invokeSuspend(Unit)

    /**
     * Each resume re-enters here with the value or failure of the call that suspended, and the
     * current variant decides which body reads it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val collector: a7.c0_2
                val abort: b7.a_2
                if (nextState != 0) {
                    if (nextState != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    collector = `$receiver` as a7.c0_2
                    try {
                        // A b7.a_2 delivered with the resume result is caught just like one thrown
                        // synchronously by collect.
                        a4.c1_2.throwOnFailure(result)
                        return Unit
                    } catch (ex: b7.a_2) {
                        abort = ex
                    }
                } else {
                    a4.c1_2.throwOnFailure(result)
                    val downstream = `$receiver` as a7.f_2
                    val flow = `$input` as a7.e_2
                    collector = a7.c0_2(`$extra` as (Any?, Any?, Any?) -> Any?, downstream)
                    try {
                        // Saved before collect because, after a suspension, `$receiver` is the
                        // only way to reach the collector whose abort must be recognised.
                        `$receiver` = collector
                        nextState = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (ex: b7.a_2) {
                        abort = ex
                    }
                }
                // Only the abort raised by this collector ends the collection early.
                if (abort.owner !== collector) {
                    // An abort owned by any other collector is rethrown unchanged.
                    throw abort
                }
                x6.f0_2.ensureActive(context)
                return Unit
            }
            1 -> {
                val future: androidx.work.k_2
                // Starts as the resume value, so when getForegroundInfo suspended, its answer
                // arrives here.
                var foregroundInfo = result
                if (nextState != 0) {
                    if (nextState != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    future = `$receiver` as androidx.work.k_2
                    a4.c1_2.throwOnFailure(result)
                } else {
                    a4.c1_2.throwOnFailure(result)
                    future = `$input` as androidx.work.k_2
                    val worker = `$extra` as CoroutineWorker
                    // The future is spilled before the call because, after suspending, only
                    // `$receiver` still holds it.
                    `$receiver` = future
                    nextState = 1
                    val info = worker.getForegroundInfo(this)
                    if (info === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    foregroundInfo = info
                }
                // Whether it was computed directly or delivered on resume, the foreground info is
                // set on the future's underlying value.
                future.underlying.set(foregroundInfo)
                return Unit
            }
            2 -> {
                if (nextState != 0) {
                    if (nextState != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    a4.c1_2.throwOnFailure(result)
                } else {
                    a4.c1_2.throwOnFailure(result)
                    val scope = `$receiver` as x6.d0_2
                    val collector = `$input` as a7.f_2
                    val channelFlow = `$extra` as a7.d_2
                    val flowContext = channelFlow.context
                    val declaredCapacity = channelFlow.capacity
                    // A declared capacity of -3 becomes -2 for the new channel; every other value
                    // passes through, so 16 stays 16.
                    val capacity = if (declaredCapacity == -3) -2 else declaredCapacity
                    val overflow = channelFlow.onBufferOverflow
                    val start = x6.e0_2.ATOMIC
                    val producerBlock = a7.k0_2(channelFlow, null, 1)
                    val channel = android.support.v4.media.session.a_2.channel(capacity, 4, overflow)
                    // The producer runs in the scope's context combined with the flow's own
                    // context and starts ATOMIC with a block built from channelFlow.
                    val producerContext = x6.f0_2.newCoroutineContext(scope, flowContext)
                    val producer = z6.s_2(producerContext, channel)
                    producer.start(start, producer, producerBlock)
                    nextState = 1
                    // The producer and collector go to emitAll with nextState already 1, so a
                    // suspended emitAll resumes into the branch that only checks for failure.
                    if (a7.z0_2.emitAll(collector, producer, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                if (nextState != 0) {
                    if (nextState != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    a4.c1_2.throwOnFailure(result)
                } else {
                    a4.c1_2.throwOnFailure(result)
                    // The call target is the manager field of the holder captured at construction;
                    // the Uri and the input event are passed as given.
                    val manager = (`$receiver` as d1.a_2).manager
                    val attributionSource = `$input` as Uri
                    val inputEvent = `$extra` as InputEvent
                    // Set before registerSource, so its later completion resumes into the failure
                    // check and the body returns Unit.
                    nextState = 1
                    if (manager.registerSource(attributionSource, inputEvent, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                val dataStore = `$extra` as r0.e0_2
                val collector: a7.f_2
                val state: r0.h1_2
                // State 0 reads the first value, 1 resumes that read, 2 resumes the emit of that
                // value, and 3 resumes the collection of later updates.
                when (nextState) {
                    0, 1 -> {
                        var current = result
                        if (nextState == 0) {
                            a4.c1_2.throwOnFailure(result)
                            collector = `$receiver` as a7.f_2
                            `$receiver` = collector
                            nextState = 1
                            // The first state comes from running r0.q_2 through withContext in the
                            // coroutine context of dataStore.scope.
                            val read = x6.f0_2.withContext(dataStore.scope.coroutineContext, r0.q_2(dataStore, null, 2), this)
                            if (read === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            current = read
                        } else {
                            collector = `$receiver` as a7.f_2
                            a4.c1_2.throwOnFailure(result)
                        }
                        // r0.e_2 emits its value and moves on to updates, r0.z0_2 rethrows its
                        // read exception, r0.o0_2 ends without emitting, and r0.i1_2 stops with an
                        // error. A state of any other type skips the emit and falls through to the
                        // updates.
                        state = current as r0.h1_2
                        if (state is r0.e_2) {
                            val data = state.value
                            // Both values are spilled with nextState 2 because the update chain
                            // below needs them after the emit resumes.
                            `$receiver` = collector
                            `$input` = state
                            nextState = 2
                            if (collector.emit(data, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (state is r0.i1_2) {
                            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else if (state is r0.z0_2) {
                            throw state.readException
                        } else if (state is r0.o0_2) {
                            return Unit
                        }
                    }
                    2 -> {
                        state = `$input` as r0.e_2
                        collector = `$receiver` as a7.f_2
                        a4.c1_2.throwOnFailure(result)
                    }
                    3 -> {
                        // Resumed after collecting the updates has finished, so only a failure is
                        // passed on.
                        a4.c1_2.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // After the first value, follow the stored updates.
                val updates = dataStore.cache.flow
                val readBlock = r0.q_2(dataStore, null, 0)
                val startedUpdates = a7.m_2(readBlock, updates)
                val filterBlock = r0.s0_2(2, null)
                val filtered = a7.t_2(startedUpdates, filterBlock, 1)
                // The map step is handed the state that was read first.
                val mapBlock = androidx.lifecycle.p_2(state, null, 2)
                val mapped = a7.t_2(filtered, mapBlock, 0)
                val distinct = a7.u0_2(mapped)
                val completionBlock = r0.r_2(dataStore, null)
                val dataFlow = a7.k_2(distinct, completionBlock)
                // Cleared before the long collect so this task no longer references the collector
                // or the first state.
                `$receiver` = null
                `$input` = null
                nextState = 3
                // A collector of type a7.m1_2 makes the body throw that collector's cause instead
                // of collecting.
                if (collector is a7.m1_2) {
                    throw collector.cause
                }
                if (dataFlow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                val dataStore = `$input` as r0.e0_2
                if (nextState != 0) {
                    if (nextState == 1) {
                        a4.c1_2.throwOnFailure(result)
                        // The resume value is what ack.await produced, and it is returned as the
                        // body's result.
                        return result
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    a4.c1_2.throwOnFailure(result)
                    val scope = `$receiver` as x6.d0_2
                    // The message bundles the transform, this deferred (which the caller then
                    // awaits), the cache's current state and the caller's coroutine context.
                    val ack = x6.f0_2.completableDeferred()
                    val current = dataStore.cache.currentState()
                    val message = r0.q0(`$extra` as (Any?, Any?) -> Any?, ack, current, scope.coroutineContext)
                    val actor = dataStore.actor
                    // The trySend result chooses the path: z6.j_2 throws its cause, or z6.o_2 when
                    // that is null; z6.k_2 ends in the final check error; anything else counts as
                    // queued.
                    val sendResult = actor.queue.trySend(message)
                    if (sendResult is z6.j_2) {
                        val cause = sendResult.cause
                        throw cause ?: z6.o_2("Channel was closed normally")
                    }
                    if (sendResult !is z6.k_2) {
                        // The first pending message starts the consumer.
                        if (actor.pendingCount.delegate.getAndIncrement() == 0) {
                            // getAndIncrement returns the old count, so two back-to-back sends see
                            // 0 and 1 and only the first launches.
                            x6.f0_2.launch(actor.scope, null, a7.k0_2(actor, null, 8), 3)
                        }
                        nextState = 1
                        // If await finishes at once its value is returned directly; otherwise the
                        // resume at state 1 returns it.
                        return ack.await(this)
                    }
                    error("Check failed.")
                }
            }
            6 -> {
                val channel: z6.t_2
                val registration: r0.x0_2
                if (nextState != 0) {
                    if (nextState != 1) {
                        if (nextState == 2) {
                            a4.c1_2.throwOnFailure(result)
                            return Unit
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    registration = `$input` as r0.x0_2
                    channel = `$receiver` as z6.t_2
                    a4.c1_2.throwOnFailure(result)
                } else {
                    a4.c1_2.throwOnFailure(result)
                    // Placed here by create, this channel is the listener's target, receives the
                    // initial Unit and is awaited on closing.
                    channel = `$receiver` as z6.t_2
                    val file = `$extra` as File
                    val listener = c1.b_2(1, file, channel)
                    val parentFile = file.parentFile
                    // Keying by the canonical path makes different spellings of the same directory
                    // share one watcher entry.
                    val path = parentFile.canonicalFile.path
                    // One watcher per directory, shared by all listeners on it.
                    synchronized(r0.y0_2.lock) {
                        val watchers = r0.y0_2.observers
                        var watcher = watchers.get(path)
                        if (watcher == null) {
                            watcher = r0.y0_2(path)
                            watchers.put(path, watcher)
                        }
                        val directoryWatcher = watcher as r0.y0_2
                        directoryWatcher.listeners.add(listener)
                        // Watching starts only when this listener is the first one; later
                        // listeners join a watcher already running.
                        if (directoryWatcher.listeners.size == 1) {
                            directoryWatcher.startWatching()
                        }
                    }
                    // Built from the same path and listener and later handed to the close handler.
                    registration = r0.x0_2(0, path, listener)
                    `$receiver` = channel
                    `$input` = registration
                    nextState = 1
                    // One Unit is sent right after registering, and the body waits at state 1 if
                    // that send suspends.
                    if ((channel as z6.s_2).channel.send(this, Unit) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Fields are cleared and nextState set to 2 before awaitClose, whose resume only
                // checks for failure; onClose wraps the registration.
                val onClose = androidx.lifecycle.n0_2(registration, 2)
                `$receiver` = null
                `$input` = null
                nextState = 2
                if (c2.f_2.awaitClose(channel, onClose, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val outcome: Result<Unit>
                if (nextState != 0) {
                    if (nextState != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure on resume is captured as a failed Result instead of propagating.
                    outcome = try {
                        a4.c1_2.throwOnFailure(result)
                        Result.success(Unit)
                    } catch (ex: Throwable) {
                        Result.failure(ex)
                    }
                } else {
                    a4.c1_2.throwOnFailure(result)
                    // Any Throwable from send, including one thrown synchronously, becomes a
                    // failed Result instead of escaping.
                    val channel = `$input` as z6.v_2
                    val element = `$extra`
                    outcome = try {
                        nextState = 1
                        if (channel.send(this, element) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(Unit)
                    } catch (ex: Throwable) {
                        Result.failure(ex)
                    }
                }
                // Unit is wrapped on success; on failure, a z6.j_2 holding the exception is
                // wrapped instead.
                var value: Any? = Unit
                if (outcome.isFailure) {
                    value = z6.j_2(outcome.exceptionOrNull())
                }
                return z6.l_2(value)
            }
        }
    }
}
