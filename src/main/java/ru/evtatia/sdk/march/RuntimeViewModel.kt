package ru.evtatia.sdk.march

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * View model of the MVI runtime.
 *
 * The business logic gets the current state and an action and returns the next state with its commands ([Reducer]).
 * Commands run asynchronously on [commandDispatcher], the outputs one after another in the order of the steps that
 * gave them; the action each command returns is fed back to the logic, one action at a time, on [logicDispatcher]. A
 * keyed flow subscription of a step feeds every element it emits, until an unsubscription with the same key (or a new
 * subscription under it) ends it.
 *
 * The view observes [states] and [effects], is told through [exceptions] when the logic or a command fails, and sends
 * its actions with [handleAction]; they reach the logic through the [RuntimeViewModelContext.showState] or
 * [RuntimeViewModelContext.source] command that waits for them. [h], [f], [g] and [i] are the short names of the same
 * members.
 *
 * [initial] gives the first state and its commands, [logic] gives the business logic; both are built once, from the
 * [RuntimeViewModelContext] of this view model. [featureName] names the coroutines of the feature.
 */
class RuntimeViewModel<STATE : Any, ACTION : Any, EFFECT : Any>(
    featureName: String,
    initial: RuntimeViewModelContext<STATE, ACTION, EFFECT>.() -> Reducer<STATE, ACTION>,
    logic: RuntimeViewModelContext<STATE, ACTION, EFFECT>.() -> (STATE, ACTION) -> Reducer<STATE, ACTION>,
    logicDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val commandDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val mutableStates = MutableLiveData<STATE>()

    private val effectChannel = Channel<EFFECT>(Channel.UNLIMITED)

    private val exceptionChannel = Channel<Throwable>(Channel.UNLIMITED)

    // Actions sent by the view, taken by the commands waiting in showState or source
    private val viewActions = Channel<ACTION>(Channel.UNLIMITED)

    // Actions returned by the commands, reduced one at a time
    private val results = Channel<ACTION>(Channel.UNLIMITED)

    // Outputs of the steps with their step, run one after another in the order the logic gave them, so the view gets
    // the effects of a step before those of the steps that follow it
    private val outputs = Channel<Pair<Step, suspend () -> Unit>>(Channel.UNLIMITED)

    // Running flow subscriptions by key; touched only by the reducing coroutine
    private val subscriptions = HashMap<String, Job>()

    // Number of the latest step whose state was rendered; touched only on the main thread
    private var renderedStep = 0L

    val states: LiveData<STATE> = mutableStates

    val effects: ReceiveChannel<EFFECT> = effectChannel

    val exceptions: ReceiveChannel<Throwable> = exceptionChannel

    private val context = RuntimeViewModelContext<STATE, ACTION, EFFECT>(
        render = ::render,
        showEffect = { effect -> effectChannel.send(effect) },
        source = { viewActions.receive() },
    )

    init {
        val first = context.initial()
        val reduce = context.logic()
        viewModelScope.launch(commandDispatcher + CoroutineName(featureName)) {
            for ((step, output) in outputs) {
                try {
                    withContext(step) { output() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionChannel.send(e)
                }
            }
        }
        viewModelScope.launch(logicDispatcher + CoroutineName(featureName)) {
            var state = first.state
            var step = 1L
            run(first, step)
            for (action in results) {
                val out = try {
                    reduce(state, action)
                } catch (e: Exception) {
                    // The state stays as it was; the view decides how to show the failure
                    exceptionChannel.send(e)
                    continue
                }
                state = out.state
                run(out, ++step)
            }
        }
    }

    /**
     * Passes an action of the view to the logic.
     */
    fun handleAction(action: ACTION) {
        viewActions.trySend(action)
    }

    /** Short name of [states]. */
    fun h(): LiveData<STATE> = states

    /** Short name of [effects]. */
    fun f(): ReceiveChannel<EFFECT> = effects

    /** Short name of [exceptions]. */
    fun g(): ReceiveChannel<Throwable> = exceptions

    /** Short name of [handleAction]. */
    fun i(action: ACTION) = handleAction(action)

    /**
     * Starts what [out] asks for. Its commands carry the number of its [step], so that a state rendered late by a
     * command of an earlier step can't replace the state of a later one.
     */
    private fun CoroutineScope.run(out: Reducer<STATE, ACTION>, step: Long) {
        val stepContext = Step(step)
        out.unsubscriptions.forEach { key -> subscriptions.remove(key)?.cancel() }
        out.subscriptions.forEach { (key, flow) ->
            val job = launchCommand(stepContext) { flow.collect { action -> results.send(action) } }
            subscriptions.put(key, job)?.cancel()
        }
        out.outputs.forEach { output -> outputs.trySend(stepContext to output) }
        out.sources.forEach { source -> launchCommand(stepContext) { results.send(source()) } }
    }

    private fun CoroutineScope.launchCommand(step: Step, command: suspend () -> Unit): Job =
        launch(commandDispatcher + step) {
            try {
                command()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                exceptionChannel.send(e)
            }
        }

    private suspend fun render(state: STATE) {
        val step = coroutineContext[Step]?.number
        withContext(Dispatchers.Main.immediate) {
            if (step == null || step >= renderedStep) {
                step?.let { renderedStep = it }
                mutableStates.value = state
            }
        }
    }

    /**
     * Number of the step of the logic whose commands run in a coroutine.
     */
    private class Step(val number: Long) : AbstractCoroutineContextElement(Step) {
        companion object Key : CoroutineContext.Key<Step>
    }
}

/**
 * Short name of the [RuntimeViewModel] constructor.
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> e(
    featureName: String,
    initial: RuntimeViewModelContext<STATE, ACTION, EFFECT>.() -> Reducer<STATE, ACTION>,
    logic: RuntimeViewModelContext<STATE, ACTION, EFFECT>.() -> (STATE, ACTION) -> Reducer<STATE, ACTION>,
): RuntimeViewModel<STATE, ACTION, EFFECT> = RuntimeViewModel(featureName, initial, logic)
