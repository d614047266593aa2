/*
 * Adapts many unrelated callbacks to a single one-argument function type: the `branch` value
 * chosen at construction picks the behaviour, and the three captured fields are cast to whatever
 * that behaviour needs. `invoke(Any?)` casts the argument, then either handles it inline or
 * forwards it to one of five typed overloads. Each overload switches on `branch` again, so a
 * branch must reach only the overload that lists it. The behaviours cover text field editing with
 * undo and redo, drag-and-drop traversal, child placement, graphics layer and text drawing,
 * navigation entries, an analytics event, image state mapping and list filtering. No state is kept
 * between calls except what the captured objects hold.
 */
package app.compose

import app.ui.compose.z0_2

import a3.j_2

import analytics.TrackEventBuilder

import android.view.ViewTreeObserver

import androidx.activity.c0_2
import androidx.fragment.app.x_2

import cd.p0

import d0.e1_2

import d2.x0_2
import d2.y0_2

import f2.x1_2
import f2.y1_2

import g2.b0_2
import g2.e2_2
import g2.q0_2

import i0.c1_2
import i0.c2_2
import i0.k1_2
import i0.l1_2
import i0.u1_2

import java.net.SocketTimeoutException
import java.nio.ByteBuffer

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import k5.l0_2

import kotlin.jvm.internal.Lambda

import app.ui.screens.j4_2
import app.ui.screens.v2_2

import n2.g0_2

import o1.a1_2
import o1.f0_2
import o1.s_2
import o1.u0_2
import o1.v_2
import o1.w0_2

import q1.i_2

import qg.i0_2

import search.SearchItem

import app.transition.z_2

import t2.m0_2
import t2.w_2

import app.ui2.s0_2

import app.compose2.i1_2
import app.compose2.l3_2
import app.compose2.n0_2

import y2.l_2

import app.text.regex.o_2

/**
 * Single-argument function that runs one of several captured behaviours, chosen by [branch].
 */
class DispatchLambda(@JvmField val capturedA: Any?, @JvmField val branch: Int, @JvmField val capturedB: Any?, @JvmField val capturedC: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Entry point for every branch. Branches 0, 13 and 20 go to the `n0_2` overload, and 3, 4 and
     * 5 go to the placement overload. Branches 18, 25, 27 and 28 go to the `Throwable` overload, 1
     * and 12 to `applyGraphicsLayer`, and 7 and 17 to `drawContent`. Branch 21 and any value
     * outside 0..28 fall to the final `else` filter branch.
     */
    override fun invoke(o: Any?): Any? {
        // This shared value is returned by every branch that has no result of its own.
        val unit = wf.a0_2.a
        when (branch) {
            0 -> return invoke(o as n0_2)
            1 -> {
                applyGraphicsLayer(o as f0_2)
                return unit
            }
            2 -> {
                // Enum ordinal mapping: ordinal 0 or 2 leaves `origin` null, ordinal 1 takes the
                // captured `a1_2`, and any other ordinal throws.
                val ordinal = (o as z_2).ordinal
                var origin: a1_2? = null
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw x_2(7)
                        }
                    } else {
                        origin = capturedA as a1_2
                    }
                }
                // A null origin falls back to `a1_2.b`, so ordinals 0 and 2 give the same result.
                // Only ordinal 1 carries the captured packed value through.
                val packed = if (origin != null) origin.a_2 else a1_2.b
                return a1_2(packed)
            }
            // These three branches differ only in which captured objects they read, and the
            // placement overload sorts that out.
            3, 4, 5 -> {
                invoke(o as x0_2)
                return unit
            }
            6 -> {
                val value = o as t2.f0_2
                // The whole new value is stored first, so selection changes are kept even when the
                // text itself is unchanged.
                val valueState = capturedB as i1_2
                i0.l_2.a
                valueState.setValue(value)
                val textState = capturedC as i1_2
                // Compares the previous text with the incoming one before the text state is
                // overwritten. Reversing these two steps would make `changed` always false.
                val changed = !ig.a.f(textState.getValue() as String, value.a_2.a_2)
                val text = value.a_2
                textState.setValue(text.a_2)
                // The text callback fires only on a real text change. For example, "abc" becoming
                // "abd" calls it, while moving the cursor inside "abc" does not.
                if (changed) {
                    (capturedA as Function1<Any?, Any?>).invoke(text.a_2)
                }
                return unit
            }
            7 -> {
                drawContent(o as q1.f_2)
                return unit
            }
            8 -> {
                val commands = o as List<Nothing>
                val processor = capturedA as t2.i_2
                val onValueChange = capturedB as Function1<Any?, Any?>
                val session = (capturedC as kotlin.jvm.internal.a0_2).a as m0_2?
                val newValue = processor.a(commands)
                // The session is updated only while it is still the one stored in its own holder
                // (`session.a.b`). A stale session that has been replaced is skipped.
                if (session != null && ig.a.f(session.a.b.get() as m0_2?, session)) {
                    session.b.d(null, newValue)
                }
                onValueChange.invoke(newValue)
                return unit
            }
            9 -> {
                val ops = o as m0.m0_2
                // Dispatches on the ordinal of the captured `c1_2` enum. Ordinals above 46 fall to
                // the empty `else` and do nothing.
                when ((capturedA as c1_2).ordinal) {
                    // Before moving the caret, `ops.e.a` is reset to null. An empty text (length
                    // 0) leaves the selection untouched. A collapsed range goes to
                    // `collapsedMove`. Otherwise `ops.e()` chooses which end of `ops.f` to
                    // collapse onto, and that offset is passed as both arguments of `ops.w`.
                    0 -> {
                        val collapsedMove = c0.b0_2.y
                        ops.e.a = null
                        if (ops.g.a_2.length > 0) {
                            if (g0_2.b(ops.f)) {
                                collapsedMove.invoke(ops)
                            } else if (ops.e()) {
                                val offset = g0_2.f(ops.f)
                                ops.w(offset, offset)
                            } else {
                                val offset = g0_2.e(ops.f)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    // This mirrors ordinal 0 with a different collapsed move. The
                    // `g0_2.e`/`g0_2.f` choice is swapped, so the `ops.e()` result picks the
                    // opposite end.
                    1 -> {
                        val collapsedMove = c0.b0_2.J
                        ops.e.a = null
                        if (ops.g.a_2.length > 0) {
                            if (g0_2.b(ops.f)) {
                                collapsedMove.invoke(ops)
                            } else if (ops.e()) {
                                val offset = g0_2.e(ops.f)
                                ops.w(offset, offset)
                            } else {
                                val offset = g0_2.f(ops.f)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    2 -> ops.p()
                    3 -> ops.h()
                    4 -> ops.j()
                    5 -> ops.m()
                    6 -> ops.u()
                    7 -> ops.r()
                    8 -> ops.s()
                    9 -> ops.t()
                    // Ordinals 10 to 13 run only when the text is non-empty and the needed layout
                    // (`ops.c` or `ops.i`) is present. They pass a direction of -1 or +1 to the
                    // offset helper, then collapse the range onto the returned offset.
                    10 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.c
                            if (layout != null) {
                                val offset = ops.f(layout, -1)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.c
                            if (layout != null) {
                                val offset = ops.f(layout, 1)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.i
                            if (layout != null) {
                                val offset = ops.z(layout, -1)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.i
                            if (layout != null) {
                                val offset = ops.z(layout, 1)
                                ops.w(offset, offset)
                            }
                        }
                    }
                    // This clears `ops.e.a` and, for non-empty text, collapses the range to offset
                    // 0.
                    14 -> {
                        ops.e.a = null
                        if (ops.g.a_2.length > 0) {
                            ops.w(0, 0)
                        }
                    }
                    15 -> ops.q()
                    16 -> (capturedB as c2_2).b.d(false)
                    17 -> (capturedB as c2_2).b.o()
                    18 -> (capturedB as c2_2).b.f()
                    // Ordinals 19 to 24 each build a command list from a different `c0.b0_2`
                    // constant. A null list means nothing is sent to the input object.
                    19 -> {
                        val commands = ops.y(c0.b0_2.K)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    20 -> {
                        val commands = ops.y(c0.b0_2.L)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    21 -> {
                        val commands = ops.y(c0.b0_2.M)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    22 -> {
                        val commands = ops.y(c0.b0_2.N)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    23 -> {
                        val commands = ops.y(c0.b0_2.O)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    24 -> {
                        val commands = ops.y(c0.b0_2.P)
                        if (commands != null) {
                            (capturedB as c2_2).a(commands)
                        }
                    }
                    // For a 5-character text this passes (0, 5), covering the whole text. Empty
                    // text leaves the range alone.
                    25 -> {
                        ops.e.a = null
                        val text = ops.g
                        if (text.a_2.length > 0) {
                            ops.w(0, text.a_2.length)
                        }
                    }
                    // Ordinals 26 to 41 repeat earlier cases with `ops.v()` called afterwards. For
                    // example, 28 to 31 mirror 10 to 13, 32 mirrors 14, 33 mirrors 15, and 34 to
                    // 41 mirror 3, 2, 4, 5, 6, 7, 8 and 9. `ops.v()` runs even when the guarded
                    // move was skipped.
                    26 -> {
                        ops.g()
                        ops.v()
                    }
                    27 -> {
                        ops.o()
                        ops.v()
                    }
                    28 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.c
                            if (layout != null) {
                                val offset = ops.f(layout, -1)
                                ops.w(offset, offset)
                            }
                        }
                        ops.v()
                    }
                    29 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.c
                            if (layout != null) {
                                val offset = ops.f(layout, 1)
                                ops.w(offset, offset)
                            }
                        }
                        ops.v()
                    }
                    30 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.i
                            if (layout != null) {
                                val offset = ops.z(layout, -1)
                                ops.w(offset, offset)
                            }
                        }
                        ops.v()
                    }
                    31 -> {
                        if (ops.g.a_2.length > 0) {
                            val layout = ops.i
                            if (layout != null) {
                                val offset = ops.z(layout, 1)
                                ops.w(offset, offset)
                            }
                        }
                        ops.v()
                    }
                    32 -> {
                        ops.e.a = null
                        if (ops.g.a_2.length > 0) {
                            ops.w(0, 0)
                        }
                        ops.v()
                    }
                    33 -> {
                        ops.q()
                        ops.v()
                    }
                    34 -> {
                        ops.h()
                        ops.v()
                    }
                    35 -> {
                        ops.p()
                        ops.v()
                    }
                    36 -> {
                        ops.j()
                        ops.v()
                    }
                    37 -> {
                        ops.m()
                        ops.v()
                    }
                    38 -> {
                        ops.u()
                        ops.v()
                    }
                    39 -> {
                        ops.r()
                        ops.v()
                    }
                    40 -> {
                        ops.s()
                        ops.v()
                    }
                    41 -> {
                        ops.t()
                        ops.v()
                    }
                    // Same reset-and-guard pattern as ordinal 14, but the offset comes from
                    // `g0_2.c` applied to the current range.
                    42 -> {
                        ops.e.a = null
                        if (ops.g.a_2.length > 0) {
                            val offset = g0_2.c(ops.f)
                            ops.w(offset, offset)
                        }
                    }
                    43 -> {
                        val input = capturedB as c2_2
                        // Flag `e` on the input object chooses between inserting a newline as a
                        // one-command list and calling the stored callback `input.a.u` with
                        // `t2.l_2(input.l)`.
                        if (!input.e) {
                            input.a(i0_2.g1(t2.a("\n", 1)))
                        } else {
                            input.a.u.invoke(t2.l_2(input.l))
                        }
                    }
                    // When flag `e` is unset, a tab is inserted. Otherwise the captured boolean
                    // holder is set to false and nothing is inserted.
                    44 -> {
                        val input = capturedB as c2_2
                        if (!input.e) {
                            input.a(i0_2.g1(t2.a("\t", 1)))
                        } else {
                            (capturedC as kotlin.jvm.internal.w_2).a = false
                        }
                    }
                    45 -> {
                        val input = capturedB as c2_2
                        val history = input.h
                        // Undo first records the current value in the history, then steps back.
                        // History nodes are `m_2` cells: `b` links to the next older cell and `c`
                        // holds the value.
                        if (history != null) {
                            val selection = ops.f
                            history.a(t2.f0_2.a(ops.h, ops.g, selection, 4))
                        }
                        val undoHistory = input.h
                        if (undoHistory != null) {
                            var restored: t2.f0_2? = null
                            val undoEntry = undoHistory.b
                            // The undo stack is popped only when the top cell has an older cell
                            // beneath it, so the bottom entry is never removed. With a single
                            // entry, nothing is restored.
                            if (undoEntry != null) {
                                val previous = undoEntry.b as android.support.v4.media.session.m_2?
                                if (previous != null) {
                                    undoHistory.b = previous
                                    // The running size `d` drops by the text length of the entry
                                    // being undone. For example, undoing "hello" subtracts 5.
                                    undoHistory.d -= (undoEntry.c as t2.f0_2).a_2.a_2.length
                                    val undone = undoEntry.c as t2.f0_2
                                    val redoEntries = undoHistory.c
                                    // The undone value is pushed onto the redo chain `c`, and the
                                    // older cell's value becomes the value to restore.
                                    undoHistory.c = android.support.v4.media.session.m_2(2, redoEntries, undone)
                                    restored = previous.c as t2.f0_2
                                }
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        val input = capturedB as c2_2
                        val history = input.h
                        if (history != null) {
                            var restored: t2.f0_2? = null
                            // Redo pops the head of chain `c`, pushes its value back onto `b`, and
                            // adds its text length to `d`. This is the exact reverse of the undo
                            // bookkeeping. An empty redo chain restores nothing.
                            val redoEntry = history.c
                            if (redoEntry != null) {
                                history.c = redoEntry.b as android.support.v4.media.session.m_2?
                                val redone = redoEntry.c as t2.f0_2
                                val undoEntries = history.b
                                history.b = android.support.v4.media.session.m_2(2, undoEntries, redone)
                                val size = history.d
                                history.d = redone.a_2.a_2.length + size
                                restored = redoEntry.c as t2.f0_2
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }
                    else -> {
                    }
                }
                return unit
            }
            10 -> {
                val builder = o as u1_2
                val range = capturedB as n2.d_2
                val linkStyles = range.a_2 as n2.k_2
                val baseStyle = linkStyles.b()?.a_2
                val flags = capturedC as l1_2
                // Bits 1, 2 and 4 of the flags value each add one more style from
                // `linkStyles.b()`. With flags = 0, only the base style can be applied.
                val focusStyle = if ((flags.a_2.h() and 1) != 0) {
                    linkStyles.b()?.b
                } else {
                    null
                }
                // Each step merges the next style onto the result so far with `e`. When nothing
                // has been built yet, the new style is used alone.
                val withFocus = baseStyle?.e(focusStyle) ?: focusStyle
                val hoverStyle = if ((flags.a_2.h() and 2) != 0) {
                    linkStyles.b()?.c
                } else {
                    null
                }
                val withHover = withFocus?.e(hoverStyle) ?: hoverStyle
                val pressStyle = if ((flags.a_2.h() and 4) != 0) {
                    linkStyles.b()?.d
                } else {
                    null
                }
                val merged = withHover?.e(pressStyle) ?: pressStyle
                // The merged style is added over `range.b`..`range.c` only when at least one style
                // was found.
                if (merged != null) {
                    builder.a.a(merged, range.b, range.c)
                }
                return unit
            }
            11 -> {
                val semantics = o as l2.v_2
                val description = capturedA as String
                l2.q_2.e.a(semantics, description)
                val drawerState = capturedB as v2_2
                // A close action is attached only while the drawer state reads exactly
                // `n0.w2_2.Open`. In any other state, only the description is set.
                if (drawerState.a.e() == n0.w2_2.Open) {
                    val closeAction = n0.a0_2(1, drawerState, capturedC as aj.f0_2)
                    (semantics as l2.j_2).e(l2.i_2.t, l2.a(null, closeAction))
                }
                return unit
            }
            12 -> {
                applyGraphicsLayer(o as f0_2)
                return unit
            }
            13 -> return invoke(o as n0_2)
            14 -> {
                val target = o as k1.e_2
                var action = x1_2.ContinueTraversal
                // Nodes whose `y` flag is false are skipped with their whole subtree. Traversal
                // itself always continues.
                if (!target.y) {
                    action = x1_2.SkipSubtreeAndContinueTraversal
                } else {
                    // A node must enter a session with its `K` reference cleared. A leftover value
                    // reports the message and aborts with a NullPointerException.
                    if (target.K != null) {
                        aj.g0_2.V1("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        throw NullPointerException()
                    }
                    // The node takes part in the session only if the factory returns a non-null
                    // value for the event. Only then is it added to the manager's set `b`.
                    target.K = q0_2.g.invoke(capturedA as k1.b_2) as k1.d_2?
                    val accepted = target.K != null
                    if (accepted) {
                        ((ym.f_2.u2(capturedB as k1.e_2) as b0_2).getDragAndDropManager() as e2_2).b.add(target)
                    }
                    // The captured flag is OR-accumulated, so it stays true once any visited node
                    // has accepted.
                    val anyAccepted = capturedC as kotlin.jvm.internal.w_2
                    anyAccepted.a = anyAccepted.a || accepted
                }
                return action
            }
            15 -> {
                val node = o as y1_2
                val target = node as k1.e_2
                var matched = false
                // Only nodes already registered with the manager are hit-tested against the
                // event's x/y position.
                if (((ym.f_2.u2(capturedB as k1.e_2) as b0_2).getDragAndDropManager() as e2_2).b.contains(target)) {
                    val event = capturedC as k1.b_2
                    if (sb.a.N(target, sb.a.F(event.a.getX(), event.a.getY()))) {
                        matched = true
                    }
                }
                // The first matching node is stored in the captured holder, and traversal is
                // cancelled so later nodes cannot overwrite it.
                var action = x1_2.ContinueTraversal
                if (matched) {
                    (capturedA as kotlin.jvm.internal.a0_2).a = node
                    action = x1_2.CancelTraversal
                }
                return action
            }
            16 -> {
                val candidate = o as m1.s_2
                var accepted = false
                // The starting node itself is rejected without consulting the predicate. Reaching
                // the root is treated as an error rather than a candidate.
                if (!ig.a.f(candidate, capturedA as m1.s_2)) {
                    if (ig.a.f(candidate, (capturedB as androidx.compose.ui.focus.b_2).f)) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    accepted = (capturedC as Function1<Any?, Any?>).invoke(candidate) as Boolean
                }
                return accepted
            }
            17 -> {
                drawContent(o as q1.f_2)
                return unit
            }
            18 -> {
                invoke(o as Throwable)
                return unit
            }
            19 -> {
                val entry = o as k5.l_2
                // Entries whose destination is not a `k5.d0_2` map to null, and so does a navigate
                // call that returns null.
                val destination = entry.b as? k5.d0_2
                var result: Any? = null
                if (destination != null) {
                    val navigator = capturedA as k5.x0_2
                    val navOptions = capturedB as l0_2
                    a0.a.x(capturedC)
                    val args = entry.c
                    val navigated = navigator.navigate(destination, args, navOptions, null)
                    if (navigated != null) {
                        // If the navigator returns the same destination, the original entry is
                        // reused. Otherwise a new entry is built through the navigator state, with
                        // default arguments merged into the old args.
                        result = if (ig.a.f(navigated, destination)) {
                            entry
                        } else {
                            navigator.getState().a(navigated, navigated.addInDefaultArgs(args))
                        }
                    }
                }
                return result
            }
            20 -> return invoke(o as n0_2)
            // Fills a click event with the three captured strings: component title, content id and
            // item title.
            22 -> {
                val event = o as TrackEventBuilder
                event.name = "action.click.item"
                event.param("componentTitle", capturedA as String)
                event.param("contentId", capturedB as String)
                event.param("title", capturedC as String)
                return unit
            }
            // Each recognised state subtype is passed to its own optional callback, and a null
            // callback is skipped. The `e9.f_2` case has no callback and does nothing.
            23 -> {
                val state = o as e9.j_2
                if (state is e9.h_2) {
                    (capturedA as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is e9.i_2) {
                    (capturedB as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is e9.g_2) {
                    (capturedC as Function1<Any?, Any?>?)?.invoke(state)
                } else {
                    state is e9.f_2
                }
                return unit
            }
            // Swaps in a captured painter while keeping the state's subtype. For `e9.g_2`, the
            // painter is chosen by whether the result's `c` is an `o9.m_2`. A null captured
            // painter, or any other subtype, returns the state unchanged.
            24 -> {
                var state = o as e9.j_2
                if (state is e9.h_2) {
                    val painter = capturedA as t1.c_2?
                    if (painter != null) {
                        state = e9.h_2(painter)
                    }
                } else if (state is e9.g_2) {
                    val result = state.b
                    if (result.c is o9.m_2) {
                        val painter = capturedB as t1.c_2?
                        if (painter != null) {
                            state = e9.g_2(painter, result)
                        }
                    } else {
                        val painter = capturedC as t1.c_2?
                        if (painter != null) {
                            state = e9.g_2(painter, result)
                        }
                    }
                }
                return state
            }
            25 -> {
                invoke(o as Throwable)
                return unit
            }
            26 -> {
                val buffer = o as ByteBuffer
                val bytesRead = capturedA as kotlin.jvm.internal.y_2
                // Only a SocketTimeoutException is rewrapped with the captured request through
                // `p0.a`. Every other failure is rethrown as is, and the count is not written.
                val read = try {
                    (capturedB as hm.k_2).read(buffer)
                } catch (error: Throwable) {
                    val request = capturedC as jd.d_2
                    throw if (error is SocketTimeoutException) p0.a(request, error) else error
                }
                // The read count is reported through the captured holder, because this lambda's
                // return value is the shared unit result.
                bytesRead.a = read
                return unit
            }
            27, 28 -> {
                invoke(o as Throwable)
                return unit
            }
            else -> {
                // The query is stored before filtering, so the query state is updated even when
                // nothing matches.
                val query = o as String
                (capturedB as i1_2).setValue(query)
                val resultsState = capturedC as i1_2
                val items = capturedA as List<*>
                // Matches keep the order of the source list. An empty source list clears the
                // results to an empty list.
                val matches = ArrayList<Any?>()
                for (item in items) {
                    // alef with hamza is matched as plain alef on both sides
                    if (o_2.b3(o_2.C3((item as SearchItem).label, "أ", "ا"), o_2.C3(query, "أ", "ا"), true)) {
                        matches.add(item)
                    }
                }
                resultsState.setValue(matches)
                return unit
            }
        }
    }

    /**
     * Handles branches 0, 13 and 20 (the `else` case), returning the object built by each branch.
     */
    fun invoke(scope: n0_2): v0.m0_2 {
        when (branch) {
            0 -> {
                (capturedA as c0_2).a(capturedB as androidx.lifecycle.w_2, capturedC as e_2)
                return b_2(capturedC as e_2, 0)
            }
            13 -> {
                val registry = capturedA as e1.f_2
                // Registering the same key twice throws. Otherwise the key is removed from map
                // `a_2` and mapped in `b` to the captured entry.
                if (registry.b.containsKey(capturedB)) {
                    val message = "Key " + capturedB + " was used multiple times "
                    throw IllegalArgumentException(message)
                }
                registry.a_2.remove(capturedB)
                val entry = capturedC as e1.d_2
                registry.b.put(capturedB, entry)
                return e1.e_2(entry, 0, registry, capturedB)
            }
            else -> {
                // Pending entries are handed to the navigator state once, and the flag is then
                // cleared. A later call with the flag already false skips that loop but still
                // builds the returned object.
                val pendingState = capturedA as i1_2
                if (pendingState.getValue() as Boolean) {
                    val entries = (capturedB as l3_2).getValue() as List<*>
                    val navigator: k5.x0_2 = capturedC as m5.e_2
                    for (entry in entries) {
                        navigator.getState().b(entry as k5.l_2)
                    }
                    pendingState.setValue(false)
                }
                return s0_2(12, capturedB as l3_2, capturedC as m5.e_2)
            }
        }
    }

    /**
     * Handles branches 3, 4 and 5 (the `else` case). Each places the captured placeable at an
     * offset it computes.
     */
    fun invoke(placementScope: x0_2) {
        when (branch) {
            3 -> {
                val offsetNode = capturedA as a0.u0_2
                // The offset is packed in a Long: the high 32 bits are x, and `a3.h_2.b` extracts
                // y. For example, (10 shl 32) or 20 gives x 10.
                val offset = (offsetNode.J.invoke(capturedB as d2.m0_2) as a3.h_2).a
                // Flag `K` chooses between the `g` and `k` placement calls with the same x and y.
                if (offsetNode.K) {
                    x0_2.g(placementScope, capturedC as y0_2, (offset shr 32).toInt(), a3.h_2.b(offset))
                } else {
                    x0_2.k(placementScope, capturedC as y0_2, (offset shr 32).toInt(), a3.h_2.b(offset), null, 12)
                }
            }
            4 -> {
                val offsetNode = capturedA as a0.w0_2
                // Flag `N` chooses between the `f` and `d` placement calls. Both receive `J` and
                // `K` after conversion through `density.A`.
                if (offsetNode.N) {
                    val placeable = capturedB as y0_2
                    val density = capturedC as d2.m0_2
                    x0_2.f(placementScope, placeable, density.A(offsetNode.J), density.A(offsetNode.K))
                } else {
                    val placeable = capturedB as y0_2
                    val density = capturedC as d2.m0_2
                    x0_2.d(placementScope, placeable, density.A(offsetNode.J), density.A(offsetNode.K))
                }
            }
            else -> {
                val placeable = capturedA as y0_2
                val measureScope = capturedB as d2.m0_2
                val paddingNode = capturedC as z0_2
                // The left padding is resolved for the current layout direction, so the x offset
                // changes with that direction.
                x0_2.d(placementScope, placeable, measureScope.A(paddingNode.J.calculateLeftPadding_u2uoSUM(measureScope.getLayoutDirection())), measureScope.A(paddingNode.J.calculateTopPadding_D9Ej5fM()))
            }
        }
    }

    /**
     * Handles branches 18, 25, 27 and 28 (the `else` case), each reacting to the given cause.
     */
    fun invoke(cause: Throwable) {
        when (branch) {
            18 -> {
                (capturedA as Function1<Any?, Any?>).invoke(cause)
                // The captured callback runs first. The actor's channel is then given the cause,
                // and its remaining messages are drained.
                val actor = capturedB as n6.h_2
                (actor.c as cj.k_2).n(cause)
                // hand every message still queued to the undelivered-element handler
                do {
                    var message: Any? = (actor.c as cj.k_2).l()
                    // An `cj.n_2` result counts as no message, so it ends the drain loop like
                    // null.
                    if (message is cj.n_2) {
                        message = null
                    }
                    val delivered = if (message == null) {
                        null
                    } else {
                        (capturedC as Function2<Any?, Any?, Any?>).invoke(message, cause)
                        wf.a0_2.a
                    }
                } while (delivered != null)
            }
            25 -> {
                val observer = capturedB as ViewTreeObserver
                val listener = capturedC as p9.h_2
                // A dead observer has handed its listeners to the view's current one, so the
                // listener is removed there.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (capturedA as coil.size.ViewSizeResolver<*>).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            27 -> {
                // Nothing is handed on when the captured element is the `cj.i_2.l` marker value.
                if (capturedA !== cj.i_2.l) {
                    kotlin.jvm.internal.k_2.h0((capturedB as cj.g_2).b, capturedA, (capturedC as hj.i_2).a_2)
                }
            }
            else -> {
                kotlin.jvm.internal.k_2.h0(capturedA as Function1<Any?, Any?>, capturedB, capturedC as ag.i_2)
            }
        }
    }

    /**
     * Handles branches 1 and 12 (the `else` case) by setting values on the layer scope.
     */
    fun applyGraphicsLayer(layer: f0_2) {
        when (branch) {
            1 -> {
                // In branch 1, each state is nullable. A missing alpha or scale defaults to 1.0f,
                // a missing origin defaults to `a1_2.b`, and one scale value feeds both `u` and
                // `v`.
                val alphaState = capturedA as l3_2?
                val alpha = if (alphaState != null) (alphaState.getValue() as Number).toFloat() else 1.0f
                val scope = layer as u0_2
                scope.a(alpha)
                val scaleState = capturedB as l3_2?
                scope.u(if (scaleState != null) (scaleState.getValue() as Number).toFloat() else 1.0f)
                scope.v(if (scaleState != null) (scaleState.getValue() as Number).toFloat() else 1.0f)
                val originState = capturedC as l3_2?
                scope.E(if (originState != null) (originState.getValue() as a1_2).a_2 else a1_2.b)
            }
            else -> {
                // In branch 12, all three states are required. Here `capturedA` is the origin and
                // `capturedC` the alpha, unlike branch 1.
                val scaleState = capturedB as l3_2
                j4_2.a_2
                val scale = (scaleState.getValue() as Number).toFloat()
                val scope = layer as u0_2
                scope.u(scale)
                scope.v((scaleState.getValue() as Number).toFloat())
                scope.a(((capturedC as l3_2).getValue() as Number).toFloat())
                scope.E(((capturedA as i1_2).getValue() as a1_2).a_2)
            }
        }
    }

    /**
     * Handles branches 7 and 17 (the `else` case) by drawing into the canvas of the given scope.
     */
    fun drawContent(drawScope: q1.f_2) {
        when (branch) {
            7 -> {
                val state = capturedA as k1_2
                val layout = state.d()
                if (layout != null) {
                    val value = capturedB as t2.f0_2
                    val offsetMapping = capturedC as w_2
                    val canvas = drawScope.i0().a()
                    // At most one background range is painted, in priority order. The preview
                    // range comes first, then the deletion range, then the value's own selection
                    // `value.b`. A collapsed range is skipped in favour of the next.
                    val previewRange = (state.x.getValue() as g0_2).a
                    val deletionRange = (state.y.getValue() as g0_2).a
                    val layoutResult = layout.a_2
                    val highlightColor = state.w
                    val previewCollapsed = g0_2.b(previewRange)
                    val paint = state.v
                    if (!previewCollapsed) {
                        paint.e(highlightColor)
                        e1_2.c(canvas, previewRange, offsetMapping, layoutResult, paint)
                    } else if (!g0_2.b(deletionRange)) {
                        val textColor = layoutResult.a_2.b.b()
                        var specifiedColor: v_2? = null
                        val boxedColor = v_2(textColor)
                        // 16 is the packed value of an unspecified color
                        if (textColor != 16L) {
                            specifiedColor = boxedColor
                        }
                        val color = if (specifiedColor != null) specifiedColor.a_2 else v_2.b
                        // The deletion range uses the text color at one fifth of its alpha. For
                        // example, an opaque color (alpha 1.0) is painted at 0.2.
                        paint.e(v_2.b(color, v_2.d(color) * 0.2f))
                        e1_2.c(canvas, deletionRange, offsetMapping, layoutResult, paint)
                    } else if (!g0_2.b(value.b)) {
                        paint.e(highlightColor)
                        e1_2.c(canvas, value.b, offsetMapping, layoutResult, paint)
                    }
                    var clip = false
                    val overflows = layoutResult.d()
                    val layoutInput = layoutResult.a_2
                    // Clipping is applied only when the layout result reports overflow and the
                    // input's `f` value is not 3.
                    if (overflows && layoutInput.f != 3) {
                        clip = true
                    }
                    if (clip) {
                        val size = layoutResult.c
                        // Bounds run from the origin to the layout size, whose width sits in the
                        // high 32 bits of `size`.
                        val bounds = ym.f_2.u(0L, sb.a.H((size shr 32).toInt(), j_2.b(size)))
                        // Clipping is bracketed by `canvas.l()` and `canvas.g()`. The `g` call
                        // sits in `finally`, so it runs even if text drawing throws.
                        canvas.l()
                        s_2.h(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a_2
                    val decoration = spanStyle.m ?: y2.j_2.b
                    val shadow = spanStyle.n ?: w0_2.d
                    val drawStyle = spanStyle.p ?: i_2.a
                    try {
                        val brush = spanStyle.a()
                        val unspecified = l_2.a
                        val foreground = spanStyle.a_2
                        if (brush != null) {
                            // A brush takes the foreground alpha unless the foreground is the
                            // `l_2.a` value, in which case 1.0f is used. Without a brush, a plain
                            // color is drawn, falling back to `v_2.b`.
                            val alpha = if (foreground !== unspecified) foreground.getAlpha() else 1.0f
                            n2.l_2.h(layoutResult.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.a() else v_2.b
                            n2.l_2.g(layoutResult.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.g()
                        }
                    }
                }
            }
            else -> {
                val holder = capturedA as c3.f_2
                val layoutNode = capturedB as f2.d0_2
                val view = capturedC as c3.f_2
                val canvas = drawScope.i0().a()
                // A view whose visibility is 8 (View.GONE) is not drawn, and `Q` is left
                // untouched.
                if (holder.getView().getVisibility() != 8) {
                    // Flag `Q` is true only while this draw is in progress. It is reset after
                    // drawing, but not in a `finally` block.
                    holder.Q = true
                    val owner = layoutNode.j as? b0_2
                    if (owner != null) {
                        val nativeCanvas = o1.d_2.a(canvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        view.draw(nativeCanvas)
                    }
                    holder.Q = false
                }
            }
        }
    }
}
