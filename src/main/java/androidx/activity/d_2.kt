/*
 * Runs one of many unrelated deferred tasks chosen by an integer kind, so a single Runnable type
 * can be posted to handlers for all of them. The constructor stores an untyped target and the
 * kind, and run() casts the target to the type that kind expects before acting on it; a mismatched
 * pair throws ClassCastException. The longer branches compare Compose semantics nodes for content
 * capture, fold queued text input commands into keyboard calls, recreate an activity through
 * reflection on older platform levels, emit process lifecycle pause and stop events, and drive a
 * repeating ping timer for playback plugins.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.j_2
import androidx.compose.ui.node.Owner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.s_2

import checks.throwIllegalStateException

import chrono.Chrono
import chrono.JsonUtils

import com.brightcove.player.controller.zooming.ZoomController
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.BackgroundEventListener
import com.brightcove.player.playback.MediaPlayerPlayback
import com.brightcove.player.view.BaseVideoView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.firebase.installations.FirebaseInstallations

import compat.ActivityRecreator
import compat.LifecycleCheckCallbacks

import contentcapture.ContentCaptureManager

import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.RootViewsSpy
import io.sentry.android.replay.WindowRecorder
import io.sentry.android.replay.capture.BufferCaptureStrategy

import java.io.File
import java.io.InputStream
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.zip.ZipInputStream

import keyboard.KeyboardControllerImpl

import logging.RequestLog

import lookup.getOrNull

import options.OptionChecks

import platform.AccessibilityDelegate
import platform.OwnerView
import platform.SemanticsNodeCopy
import platform.SemanticsNodeWithAdjustedBounds

import plugin.Plugin
import plugin.PluginTimerCallback
import plugin.RequestBuilder

import semantics.SemanticsProperties

import state.PendingIndexHolder

import streams.StreamUtils

import tasks.ResultTask

import textinput.InputMethodManagerImpl
import textinput.TextInputCommand
import textinput.TextInputService

import timer.RepeatingTimer

import updates.PendingUpdate

/**
 * Holds no state besides the two constructor values, so running the same instance again repeats
 * its branch. A kind without a branch of its own, for example 3 or 23, falls into the final else
 * and casts target to File.
 */
class d_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = target as ComponentActivity
                target.invalidateMenu()
            }

            // The stored action runs and is then set to null, so a second run of this branch does
            // nothing; if the action throws, it is not cleared.
            1 -> {
                val target = target as n_2
                val action = target.b
                if (action != null) {
                    action.run()
                    target.b = null
                }
            }

            2 -> {
                val target = target as q_2
                q_2.a(target)
            }

            4 -> {
                val target = target as PendingUpdate
                PendingUpdate.perform(target)
            }

            // When capture is disabled nothing happens and checkPending is left as it is.
            // Otherwise the current semantics tree is compared with the copies saved by the
            // previous run, text changes are reported, and those copies are replaced so the next
            // run compares against this one.
            5 -> {
                val target = target as ContentCaptureManager
                if (target.isEnabled()) {
                    val ownerView = target.view
                    Owner.a(ownerView)
                    // Both checks read previousSemanticsRoot before it is overwritten at the end
                    // of this branch; running them after that point would compare the tree with
                    // itself.
                    target.checkForAppeared(ownerView.semanticsOwner.a(), target.previousSemanticsRoot)
                    target.checkForDisappeared(ownerView.semanticsOwner.a(), target.previousSemanticsRoot)
                    val newState = target.currentSemanticsNodes()
                    val newChildren = newState.keys
                    val newSemanticsNodes = newState.metadata
                    // Size minus two is the index of the last metadata word the loop reads, so the
                    // final word of the array is never scanned; an array of size 1 gives -1 and
                    // skips the loop entirely.
                    val mainLoopEnd = newSemanticsNodes.size - 2
                    val oldState = target.previousSemanticsNodes
                    // walk every occupied slot of the map, eight slots per metadata word
                    if (mainLoopEnd >= 0) {
                        var i = 0
                        while (true) {
                            var mask = newSemanticsNodes[i]
                            // When this test fails, none of the word's eight slots is visited.
                            if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before mainLoopEnd and 7 for the word at
                                // mainLoopEnd. With mainLoopEnd 1: i 0 gives (-1).inv() = 0,
                                // shifted to 0, so 8; i 1 gives 0.inv() = -1, whose top bit
                                // shifted down is 1, so 7.
                                val iterationsEnd = 8 - (i - mainLoopEnd).inv().ushr(31)
                                for (j in 0 until iterationsEnd) {
                                    // The low byte of mask describes slot j, and a value below 128
                                    // marks an occupied slot; the shift at the end of the loop
                                    // brings the next slot's byte down.
                                    if (mask and 255 < 128) {
                                        // The slot index is word times eight plus j, so word 1,
                                        // byte 2 reads entry 10.
                                        val nodeId = newChildren[(i shl 3) + j]
                                        // The current map must hold a node for the key, otherwise
                                        // IllegalStateException aborts the whole run with
                                        // checkPending still set.
                                        val oldNode = oldState[nodeId] as SemanticsNodeCopy?
                                        val newNode = newState[nodeId] as SemanticsNodeWithAdjustedBounds?
                                        val nextNode = newNode?.semanticsNode
                                            ?: throwIllegalStateException("no value for specified key")
                                        val view = nextNode.id
                                        val cfg = nextNode.config
                                        // No saved copy means the node is new since the last run,
                                        // so its first Text entry is sent unconditionally; when
                                        // the node has no text, toString() on null sends the
                                        // string "null".
                                        if (oldNode == null) {
                                            for (item in cfg) {
                                                val key = item.key
                                                if (key == SemanticsProperties.Text) {
                                                    val state = cfg.getOrNull(SemanticsProperties.Text)?.firstOrNull()
                                                    target.sendTextUpdate(view, state.toString())
                                                }
                                            }
                                        } else {
                                            for (item in cfg) {
                                                val key = item.key
                                                if (key == SemanticsProperties.Text) {
                                                    // Despite the names, newText and newIt come from the
                                                    // saved old copy and newNodeContentDescription from
                                                    // the current node; only a change in the first text
                                                    // element sends an update.
                                                    val newText = oldNode.config.getOrNull(SemanticsProperties.Text)
                                                    val newIt = newText?.firstOrNull()
                                                    val newTextNew = cfg.getOrNull(SemanticsProperties.Text)
                                                    val newNodeContentDescription = newTextNew?.firstOrNull()
                                                    if (newIt != newNodeContentDescription) {
                                                        target.sendTextUpdate(view, newNodeContentDescription.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    mask = mask shr 8
                                }
                                // Fewer than eight slots happens only at i == mainLoopEnd, so this
                                // break ends the scan at the same point as the check below.
                                if (iterationsEnd != 8) {
                                    break
                                }
                            }
                            if (i == mainLoopEnd) {
                                break
                            }
                            i += 1
                        }
                    }
                    // The saved copies are emptied before being rebuilt, so nodes that left the
                    // tree keep no stale entry for the next comparison.
                    oldState.clear()
                    // The same slot walk as above, this time storing a SemanticsNodeCopy of every
                    // current node under its key.
                    val finalState = target.currentSemanticsNodes()
                    val subtreeNodes = finalState.keys
                    val newNodeChildren = finalState.values
                    val parentNodes = finalState.metadata
                    val stop2 = parentNodes.size - 2
                    if (stop2 >= 0) {
                        var i = 0
                        while (true) {
                            var mask = parentNodes[i]
                            if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                                val i3 = 8 - (i - stop2).inv().ushr(31)
                                for (j in 0 until i3) {
                                    if (mask and 255 < 128) {
                                        val value = subtreeNodes[(i shl 3) + j]
                                        val it = newNodeChildren[(i shl 3) + j] as SemanticsNodeWithAdjustedBounds
                                        oldState[value] = SemanticsNodeCopy(it.semanticsNode, target.currentSemanticsNodes())
                                    }
                                    mask = mask shr 8
                                }
                                if (i3 != 8) {
                                    break
                                }
                            }
                            if (i == stop2) {
                                break
                            }
                            i += 1
                        }
                    }
                    // This root copy is where the next run's appeared and disappeared checks
                    // start.
                    target.previousSemanticsRoot =
                        SemanticsNodeCopy(ownerView.semanticsOwner.a(), target.currentSemanticsNodes())
                    // Cleared only after a full pass; if anything above throws, it stays true.
                    target.checkPending = false
                }
            }

            6 -> {
                val target = target as OwnerView
                // The flag is reset first. The saved event must have masked action 10,
                // MotionEvent.ACTION_HOVER_EXIT, and is then sent; any other action throws
                // IllegalStateException, and a null previousMotionEvent throws at the !!.
                target.hoverExitReceived = false
                val lastEvent = target.previousMotionEvent!!
                if (lastEvent.actionMasked == 10) {
                    target.sendMotionEvent(lastEvent)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString())
                }
            }

            7 -> {
                val target = target as AccessibilityDelegate
                // Each Trace section is closed in finally, so begin and end calls stay paired even
                // when the traced call throws.
                Trace.beginSection("measureAndLayout")
                try {
                    Owner.a(target.view)
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.checkForSemanticsChanges()

                } finally {
                    Trace.endSection();
                }
                // Reached only when both traced calls return normally.
                target.checkPending = false
            }

            8 -> {
                val target = target as TextInputService
                // pendingRunnable is cleared before the queue is read, so it is already null while
                // the commands are being folded.
                target.pendingRunnable = null
                // Both flags start as null, meaning no request: a null
                // softwareKeyboardShowRequested skips show and hide, and keyboardShowRequested
                // triggers restartInput only when it is true or false.
                var keyboardShowRequested: Boolean? = null
                var softwareKeyboardShowRequested: Boolean? = null
                val compositions = target.commandQueue
                val compositionSize = compositions.size
                if (compositionSize > 0) {
                    var i = 0
                    val contents = compositions.content
                    do {
                        val currentComposition = contents[i] as TextInputCommand
                        // the first two commands set both flags, the last two only the keyboard visibility
                        when (currentComposition.ordinal) {
                            0 -> {
                                softwareKeyboardShowRequested = true
                                keyboardShowRequested = true
                            }

                            1 -> {
                                softwareKeyboardShowRequested = false
                                keyboardShowRequested = false
                            }

                            // Ordinals 2 and 3 set visibility to whether the command is
                            // ShowKeyboard, unless an earlier ordinal 1 left keyboardShowRequested
                            // false. For example, ordinal 1 followed by ShowKeyboard leaves both
                            // flags false, so the show is dropped.
                            2, 3 -> {
                                if (keyboardShowRequested != false) softwareKeyboardShowRequested =
                                    currentComposition == TextInputCommand.ShowKeyboard
                            }
                        }
                        i += 1
                    } while (i < compositionSize)
                }
                // The queue is emptied after folding, so each command is applied by one run only.
                compositions.clear()
                // restartInput comes before show or hide when keyboardShowRequested is true and
                // after them when it is false. For example, a queue of ordinal 0 followed by the
                // non-ShowKeyboard one of ordinals 2 and 3 ends true and false, giving
                // restartInput and then hide.
                if (keyboardShowRequested == true) {
                    val manager = target.inputMethodManager as InputMethodManagerImpl
                    (manager.imm.value as InputMethodManager).restartInput(manager.view)
                }
                if (softwareKeyboardShowRequested != null) {
                    val value = target.inputMethodManager
                    if (softwareKeyboardShowRequested) {
                        val controller = (value as InputMethodManagerImpl).keyboardController.impl as KeyboardControllerImpl
                        controller.show()
                    } else {
                        val controller = (value as InputMethodManagerImpl).keyboardController.impl as KeyboardControllerImpl
                        controller.hide()
                    }
                }
                if (keyboardShowRequested == false) {
                    val manager = target.inputMethodManager as InputMethodManagerImpl
                    (manager.imm.value as InputMethodManager).restartInput(manager.view)
                }
            }

            9 -> {
                val target = target as Activity
                // An activity that is already finishing is left alone.
                if (!target.isFinishing) {
                    val sdkVersion = Build.VERSION.SDK_INT
                    // From API 28 recreate() is called directly and counted as done.
                    val recreated = if (sdkVersion >= 28) {
                        target.recreate()
                        true
                    } else {
                        val isOreoOrOreoMr1 = sdkVersion == 26 || sdkVersion == 27
                        val noteActivityConfigurationChanged = ActivityRecreator.requestRelaunchActivityMethod
                        // Gives false, which leads to the plain recreate() below, when API 26 or
                        // 27 lacks requestRelaunchActivityMethod or when neither
                        // performStopActivity method was found. For example, SDK 27 with
                        // requestRelaunchActivityMethod null gives false.
                        if ((isOreoOrOreoMr1 && noteActivityConfigurationChanged == null) ||
                            (ActivityRecreator.performStopActivity2ParamsMethod == null &&
                                ActivityRecreator.performStopActivity3ParamsMethod == null)
                        ) {
                            false
                        } else {
                            try {
                                // token and activityThread are read reflectively from the
                                // activity; a null from either gives false, and any Throwable
                                // inside this try also gives false.
                                val token = ActivityRecreator.tokenField[target]
                                if (token == null) {
                                    false
                                } else {
                                    val activityThread = ActivityRecreator.mainThreadField[target]
                                    if (activityThread == null) {
                                        false
                                    } else {
                                        val application = target.application
                                        val callbacks = LifecycleCheckCallbacks(target)
                                        // The callbacks are registered and a j_2 of kind 2 is
                                        // posted before the relaunch call, and a j_2 of kind 3 is
                                        // posted in finally, so the second post happens even when
                                        // the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        val runnable = j_2(callbacks, token, 2)
                                        handler.post(runnable)
                                        try {
                                            val sdkIntSdkIntIsOreoOrOreoMr1 = sdkVersion == 26 || sdkVersion == 27
                                            // On API 26 and 27 the relaunch goes through the
                                            // reflected method; below 26 it is an ordinary
                                            // recreate() with the same registration and posts
                                            // around it.
                                            if (sdkIntSdkIntIsOreoOrOreoMr1) {
                                                // Nine positional arguments with the token first.
                                                // Their order must match the reflected method's
                                                // parameters, or invoke throws and the outer catch
                                                // turns that into false.
                                                val args = arrayOf(token, null, null, 0, false, null, null, false, false)
                                                noteActivityConfigurationChanged!!.invoke(activityThread, *args)
                                            } else target.recreate()
                                        } finally {
                                            val runnable1 = j_2(application, callbacks, 3)
                                            handler.post(runnable1)
                                        }
                                        // true also means the fallback below is skipped, even
                                        // though the posted runnables have not run yet.
                                        true
                                    }
                                }
                            } catch (e2: Throwable) {
                                false
                            }
                        }
                    }
                    // Fallback for every path that gave false, so the activity is still recreated
                    // once.
                    if (!recreated) {
                        target.recreate()
                    }
                }
            }

            10 -> {
                val target = target as View
                // input_method is the name of Context.INPUT_METHOD_SERVICE, and flags 0 requests
                // the soft input with no extra options.
                val imeManager = target.context.getSystemService("input_method") as InputMethodManager
                imeManager.showSoftInput(target, 0)
            }

            11 -> {
                val target = target as ProcessLifecycleOwner
                // Counters are read when this runs, not when it was posted, so a resume or start
                // in between suppresses the event.
                if (target.resumedCounter == 0) {
                    target.pauseSent = true
                    target.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                val startedActivityCount = target.startedCounter
                // ON_STOP also requires pauseSent, so this branch never sends a stop without a
                // pause having been sent.
                if (startedActivityCount == 0 && target.pauseSent) {
                    target.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    target.stopSent = true
                }
            }

            12 -> {
                val mView = target as PendingIndexHolder
                mView.pendingIndex = -1
            }

            13 -> {
                val target = target as s_2
                val roomDatabase = target.m
                // The lock on m is taken before the lock on i. All of b is set to false and d to
                // true under both locks, then h is closed, if non-null, while only m's lock is
                // held.
                synchronized(roomDatabase) {
                    target.g = false
                    val closeScope = target.i
                    val observedTableTracker = closeScope
                    synchronized(observedTableTracker) {
                        val bookmarks = observedTableTracker.b
                        val signalToSkip = false
                        Arrays.fill(bookmarks, signalToSkip)
                        observedTableTracker.d = true
                    }
                    target.h?.close()
                }
            }

            14 -> {
                val zipInputStream = target as ZipInputStream
                StreamUtils.closeQuietly(zipInputStream)
            }

            15 -> {
                val inputStream = target as InputStream
                StreamUtils.closeQuietly(inputStream)
            }

            16 -> {
                val resultHandler = target as ResultTask
                resultHandler.notifyListeners()
            }

            17 -> {
                val target = target as ZoomController
                ZoomController.d(target)
            }

            18 -> {
                val target = target as BaseVideoView
                ExoPlayerVideoDisplayComponent.a(target)
            }

            19 -> {
                val target = target as BackgroundEventListener
                BackgroundEventListener.a(target)
            }

            20 -> {
                val target = target as MediaPlayerPlayback
                MediaPlayerPlayback.d(target)
            }

            21 -> {
                val target = target as WorkInitializer
                WorkInitializer.b(target)
            }

            22 -> {
                val target = target as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.f(target)
            }

            24 -> {
                val target = target as FirebaseInstallations
                FirebaseInstallations.b(target)
            }

            25 -> {
                // One tick of a repeating timer: the elapsed time is taken once and shared by
                // every callback, each callback is handled according to its own kind, and the task
                // reposts itself only while running is true.
                val timer = target as RepeatingTimer
                val elapsedTime = (timer.chrono as Chrono).elapsed(true)
                val batch = Chrono()
                batch.start()
                for (event in timer.callbacks) {

                    val event = event as PluginTimerCallback
                    // Kind 0 sends a ping, kind 1 a beat with the elapsed time, and any other kind
                    // flushes, stops pingTimer and closes the plugin.
                    val eventId = event.kind
                    val eventData = event.plugin
                    when (eventId) {
                        0 -> {
                            val dataCollector = eventData
                            val params = HashMap<String, Any>()
                            // diffTime is the elapsed time from the timer's chrono, converted to a
                            // string.
                            params.put("diffTime", elapsedTime.toString())
                            OptionChecks.verify(dataCollector.options.source)
                            val entityDataCollector = dataCollector.requestBuilder
                            // A null pingEntities value is passed as a null list, and entities is
                            // added to params only when buildParams returns something non-empty.
                            val idsToCollect =
                                RequestBuilder.pingEntities.value as Array<String>?
                            val dimensions =
                                entityDataCollector.buildParams(null, if (idsToCollect == null) null else idsToCollect.toList(), true)
                            if (!dimensions.isEmpty()) {
                                val dimensionsJsonArray =
                                    JsonUtils.toJson(dimensions)
                                params.put("entities", dimensionsJsonArray)
                            }
                            val metrics = LinkedList<String>()
                            // Content metrics follow the adapter flags. Paused gives only
                            // pauseDuration; otherwise the list is bitrate, throughput and fps,
                            // plus adBitrate when an ad adapter has started. Joined, buffering and
                            // seeking add playhead, bufferDuration and seekDuration. For example,
                            // not paused, joined, with an ad started gives bitrate, throughput,
                            // fps, adBitrate and playhead.
                            val collectorState = dataCollector.adapter
                            if (collectorState != null) {
                                if (collectorState.flags.isPaused) {
                                    metrics.add("pauseDuration")
                                } else {
                                    metrics.add("bitrate")
                                    metrics.add("throughput")
                                    metrics.add("fps")
                                    val adState = dataCollector.adsAdapter
                                    if (adState != null && adState.flags.isStarted) {
                                        metrics.add("adBitrate")
                                    }
                                }
                                if (dataCollector.adapter!!.flags.isJoined) {
                                    metrics.add("playhead")
                                }
                                if (dataCollector.adapter!!.flags.isBuffering) {
                                    metrics.add("bufferDuration")
                                }
                                if (dataCollector.adapter!!.flags.isSeeking) {
                                    metrics.add("seekDuration")
                                }
                            }
                            // Ad metrics are checked separately and are added even when the
                            // content adapter is null; a started ad adds adPlayhead, adViewability
                            // and adViewedDuration.
                            val adState = dataCollector.adsAdapter
                            if (adState != null) {
                                if (adState.flags.isStarted) {
                                    metrics.add("adPlayhead")
                                    metrics.add("adViewability")
                                    metrics.add("adViewedDuration")
                                }
                                if (dataCollector.adsAdapter!!.flags.isBuffering) {
                                    metrics.add("adBufferDuration")
                                }
                                if (dataCollector.adsAdapter!!.flags.isPaused) {
                                    metrics.add("adPauseDuration")
                                }
                            }
                            // The params and metric names built above become the ping body; the
                            // request is sent, logged under the same path, and pending data is
                            // flushed after that.
                            val metricsJsonArray =
                                entityDataCollector.buildParams(params, metrics, false)
                            dataCollector.sendRequest("/ping", metricsJsonArray)
                            RequestLog.logRequest("/ping")

                            dataCollector.flushPending()
                        }

                        1 -> {
                            eventData.sendBeat(elapsedTime)
                        }

                        else -> {
                            eventData.flushPending()
                            eventData.pingTimer.stop()
                            Plugin.close(eventData, null)
                        }
                    }
                }
                batch.stop()
                // Rescheduling happens only while running is true: chrono.start() is called again
                // and the same task is posted after interval. When running is false nothing is
                // posted, and the repetition stops after this tick.
                if (timer.running) {
                    (timer.chrono as Chrono).start()
                    val handler = timer.handler as Handler
                    val runnable = timer.task as Runnable
                    handler.postDelayed(runnable, timer.interval)
                }
            }

            26 -> {
                val target = target as ReplayIntegration
                ReplayIntegration.d(target)
            }

            27 -> {
                val target = target as RootViewsSpy
                RootViewsSpy.a(target)
            }

            28 -> {
                val target = target as WindowRecorder
                WindowRecorder.a(target)
            }

            else -> {
                val target = target as File
                BufferCaptureStrategy.d(target)
            }
        }
    }
}
