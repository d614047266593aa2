/*
 * Packs unrelated callbacks into one class and picks behavior by kind: 0 draws through g2_2.c with
 * a value from a y1_2 delegate, 1 and 2 find the next delimiter in a CharSequence and return its
 * start and length, 3 is a fold step that combines coroutine context elements, and any other kind
 * emits a Compose row with two watchlist texts and a w3_2 call. Both delegate and ignoreCase
 * change meaning with kind: ignoreCase is a case flag for searching, a copy flag for contexts and
 * an added-or-removed switch for the texts.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement
import app.ui.screens.t9_2
import app.ui.screens.w3_2
import tv.app1001.android.R
import androidx.compose.runtime.Composer

/**
 * kind is fixed at construction and selects the branch in both invoke and findDelimiter; delegate
 * must match it (y1_2 for 0, CharArray for 1, a List of String for 2, an ObjectRef of
 * CoroutineContext for 3, jg.a otherwise), or that branch's cast throws ClassCastException.
 */
class SwitchingLambda(
    val kind: Int,
    val delegate: Any?,
    val ignoreCase: Boolean,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Finds the next delimiter at or after the given index and returns its position and length
    fun findDelimiter(idx: Int, seq: CharSequence): Pair<Int, Int>? {
        // Kind 1 searches with the CharArray; every other kind is read as a list of String
        // delimiters.
        when (kind) {
            1 -> {
                val dict = delegate as CharArray
                val flag = ignoreCase
                val found = yi.o_2.p3(idx, seq, flag, dict)
                // A negative index yields null; otherwise the match length is reported as 1.
                return found.takeIf { it >= 0 }?.let { Pair<Int, Int>(it, 1) }
            }
            else -> {
                val delimiters = delegate as List<*>
                val flag = ignoreCase
                var result: Pair<Int, String>? = null

                // single-String fast path
                if (!flag && delimiters.size == 1) {
                    // Only taken for case-sensitive search with exactly one delimiter; an empty
                    // list goes to the loop, where firstOrNull never matches and the result stays
                    // null.
                    val delim = xf.u_2.M2(delimiters) as String
                    val foundSingle = yi.o_2.o3(seq, delim, idx, false, 4)
                    if (foundSingle >= 0) result = Pair(foundSingle, delim)
                } else {
                    // Negative start indexes are clamped, so idx -5 scans from 0.
                    var current = if (idx < 0) 0 else idx
                    val last = seq.length
                    val range = pg.g_2(current, last)
                    val step = range.c
                    val end = range.b

                    if (seq is String) {
                        // The guard skips the loop when the range is empty for its step direction;
                        // otherwise the loop stops after testing the position equal to end.
                        if ((step > 0 && current <= end) || (step < 0 && end <= current)) {
                            while (true) {
                                // At each position the first delimiter in list order that w3
                                // accepts is taken, so list order, not delimiter length, decides
                                // between delimiters accepted at the same position.
                                val matched = delimiters.firstOrNull {
                                    yi.o_2.w3(0, current, (it as String).length, it, seq, flag)
                                }

                                val finalResult = matched as String?
                                if (finalResult != null) {
                                    result = Pair(current, finalResult)
                                    break
                                }
                                if (current == end) break
                                current += step
                            }
                        }
                    } else {
                        // Same scan as the String branch, but non-String sequences are tested with
                        // x3 instead of w3.
                        if ((step > 0 && current <= end) || (step < 0 && end <= current)) {
                            while (true) {
                                val matched = delimiters.firstOrNull {
                                    yi.o_2.x3(it as String, 0, seq, current, it.length, flag)
                                }

                                val finalResult = matched as String?
                                if (finalResult != null) {
                                    result = Pair(current, finalResult)
                                    break
                                }
                                if (current == end) break
                                current += step
                            }
                        }
                    }
                }

                // The matched string is reduced to its length, so callers get (start, length) as
                // in the kind-1 branch.
                return result?.let { Pair<Int, Int>(it.first, it.second.length) }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val drawScope = p1 as q1.f_2
                val offset = (p2 as n1.c_2).a_2

                val op = delegate as y1_2
                val flag = ignoreCase
                // The result of op.a becomes the fourth argument of g2_2.c; this branch passes
                // g2_2.b where DrawSegmentLambda passes g2_2.c.
                val r = op.a(flag, true)
                g2_2.c(
                    drawScope,
                    offset,
                    g2_2.b,
                    r
                )
                return unit
            }
            // Kinds 1 and 2 both go to findDelimiter, which tells them apart by kind; null means
            // no delimiter from idx onward.
            1 -> {
                val seq = p1 as CharSequence
                val idx = (p2 as Number).toInt()
                return findDelimiter(idx, seq)
            }
            2 -> {
                val seq = p1 as CharSequence
                val idx = (p2 as Number).toInt()
                return findDelimiter(idx, seq)
            }
            3 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // As a fold step, elements that are not CopyableThreadContextElement are added to
                // the accumulator unchanged.
                if (element !is CopyableThreadContextElement<*>) {
                    return acc + element
                }
                @Suppress("UNCHECKED_CAST")
                val holderCtx = delegate as Ref.ObjectRef<CoroutineContext>
                val key = element.key
                // The ObjectRef holds the context still waiting to be merged, and is searched for
                // an element with the same key.
                val existing = holderCtx.element[key]
                if (existing == null) {
                    val flag = ignoreCase
                    // With no counterpart, ignoreCase chooses between a copyForChild copy and the
                    // element itself.
                    return acc + (if (flag) element.copyForChild() else element)
                }
                // The key is removed from the held context before merging, so that element cannot
                // be matched again by a later step.
                holderCtx.element = holderCtx.element.minusKey(element.key)
                return acc + element.mergeForChild(existing)
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When the masked flags equal 2 and D() is true, S() is called and nothing is
                // emitted.
                if ((changed and 0xB) == 2) {
                    if ((composer as v0.o_2).D()) {
                        composer.S()
                        return unit
                    }
                }
                val companion = h1.k_2.b
                val modmod = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a.q(
                        companion,
                        bm.c_2.d,
                        bm.c_2.i,
                    )
                )
                val onClick = delegate as jg.a
                val rowPolicy = a0.c1_2.a(a0.o_2.g, eh.i_2.Q, composer, 6)
                val flipped = composer as v0.o_2

                // row node
                val rowGroup = flipped.P
                val rowLocals = flipped.n()
                val rowMod = jm.b_2.T(composer, modmod)
                val factory = f2.f_2.b
                // The applier check runs once and is reused for the column; if it fails, sb.a.d1()
                // is called and a NullPointerException is thrown before any node starts.
                val appliesNodes = flipped.a_2 is v0.e_2
                if (!appliesNodes) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                // Each node starts with c0(), then m(factory) when O is set or l0() otherwise; the
                // property setters below run after this in both cases.
                flipped.c0()
                if (flipped.O) {
                    flipped.m(factory)
                } else {
                    flipped.l0()
                }
                val setPolicy = f2.f_2.f
                // Setters run in the order policy, locals, group, modifier, each through sb.a.K1
                // with its f2.f_2 setter; the column repeats this order.
                sb.a.K1(composer, rowPolicy, setPolicy)
                val setLocals = f2.f_2.e
                sb.a.K1(composer, rowLocals, setLocals)
                val setGroup = f2.f_2.i
                // store the group hash only when inserting or when it changed
                if (flipped.O || flipped.N() != rowGroup) {
                    l0.i_2.y(rowGroup, flipped, rowGroup, setGroup)
                }
                val setMod = f2.f_2.c
                sb.a.K1(composer, rowMod, setMod)

                // column node with the two texts
                val rowScope = a0.g1_2.a
                // The column's policy, group and locals are read only after the row node is set
                // up.
                val columnPolicy = a0.a0_2.a(a0.o_2.c, eh.i_2.T, composer, 0)
                val group = flipped.P
                val columnLocals = flipped.n()
                val nodeMod = jm.b_2.T(composer, companion)
                if (!appliesNodes) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                flipped.c0()
                if (flipped.O) {
                    flipped.m(factory)
                } else {
                    flipped.l0()
                }
                sb.a.K1(composer, columnPolicy, setPolicy)
                sb.a.K1(composer, columnLocals, setLocals)
                if (flipped.O || flipped.N() != group) {
                    l0.i_2.y(group, flipped, group, setGroup)
                }
                sb.a.K1(composer, nodeMod, setMod)
                // The title and subtitle both come from ignoreCase, so false always shows the
                // added pair and true the removed pair.
                val text = y6.c_2.b(if (!ignoreCase) R.string.addedToWatchlist else R.string.removedFromWatchlist, composer, 0)
                val style = g2.z0_2.A(composer).j
                t9_2.b(text, null, g2.z0_2.s(composer).g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                val subtitleRes = if (!ignoreCase) R.string.contentAddedToWatchlist else R.string.contentRemovedFromWatchlist
                val subtitle = y6.c_2.b(subtitleRes, composer, 0)
                val subtitleStyle = g2.z0_2.A(composer).l
                // The subtitle color is bm.a.b applied to the same g2.z0_2.s(composer).g() color
                // used by the title.
                t9_2.b(subtitle, null, bm.a.b(g2.z0_2.s(composer).g()), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                // Closes the column before w3_2.a, so that call is emitted beside the texts inside
                // the row rather than inside the column.
                flipped.s(true)
                val elev = rowScope.b(androidx.compose.foundation.layout.d_2.n(companion, 24), eh.i_2.R)
                w3_2.a(onClick, elev, false, null, jk.v_2.a, composer, 24576, 12)
                // Pairs with the row node, just as the first s(true) pairs with the column.
                flipped.s(true)
                return unit
            }
        }
    }
}
