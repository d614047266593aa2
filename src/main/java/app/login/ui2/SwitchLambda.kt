/*
 * Bundles many unrelated callbacks into one object. A kind number fixed at construction picks
 * which body runs, and each body casts the three captured slots, first, second and third, to the
 * types it needs. The two-argument invoke handles kinds 1, 5, 8 and 9 itself: grid column sizing,
 * a threshold lookup between two anchor values, building a ratings request, and navigation after
 * the sign-in flow. It passes any other kind to the composable overload, with p1 as the Composer
 * and p2 as the change flags. That overload emits a different piece of UI for each kind, ending in
 * a download settings panel. A slot means something different for each kind, so a constructor call
 * must put each value where the chosen branch reads it, or a cast fails at run time.
 */
package app.login.ui2

import app.ui.compose.c1_2
import app.ui.compose.d0_2
import app.ui.compose.e1_2
import app.ui.compose.f1_2
import app.ui.compose.s_2
import app.ui.compose.x0_2
import app.navigation.MainNavigation
import app.login.ReferenceAction
import android.content.res.Configuration
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalConfiguration
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.subscription.PackageType
import c0.e0_2
import d2.k0_2
import app.compose.ValueChangeLambda
import fj.NavArgs
import g2.n1_2
import g2.z0_2
import g2.z1_2
import androidx.compose.ui.Modifier
import h8.DownloadSettingsState
import i0.j1_2
import kotlin.Function2
import kotlin.Function3
import ki.t_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.b0_2
import md.z_2
import app.ui.screens.g1_2
import app.ui.screens.h9_2
import app.ui.screens.j4_2
import app.ui.screens.t1_2
import app.ui.screens.t9_2
import app.ui.screens.u9_2
import app.ui.screens.x7_2
import app.ui.screens.z4_2
import n2.h0_2
import o1.v_2
import pj.RatingRequest
import qg.i0_2
import app.ui.l1_2
import app.bootstrap.ReferenceCallback
import app.ui.screens.ContentLambda
import t6.MenuItem
import tv.app1001.android.R
import app.ui3.g2_2
import app.ui3.r_2
import app.ui3.v2_2
import androidx.compose.runtime.Composer
import app.compose2.i1_2
import app.compose2.l3_2
import app.compose2.p1_2
import wf.a0_2
import app.nav.destinations.AssetNavigator
import xf.u_2

/**
 * Two-argument lambda shared by several call sites; [kind] selects which body runs and
 * [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in both invoke overloads and never changes after construction. A value
     * that matches no case in the composable overload falls through to the download settings panel
     * at its end.
     */
    @JvmField
    val kind: Int

    /**
     * The slots are untyped and every branch casts them itself. For example, second holds the
     * Modifier for kind 4 but an i1_2 state for kind 11, so a slot's type is only known together
     * with kind.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(modifier: Modifier, scrollState: v2_2, content: Function3<*, *, *, *>) : super(2) {
        // Kind 4 reads second as the Modifier, first as the scroll state and third as the column
        // content. These assignments must match that branch's casts.
        kind = 4
        second = modifier
        first = scrollState
        third = content
    }

    /**
     * General form used by the remaining kinds. The first parameter comes before kind in the
     * parameter list, and every value is stored under the slot of the same name.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(onItemAction: jg.k_2<*, *>, item: DownloadItem, state: i1_2<*>) : super(2) {
        // Kind 11 casts third back to the item callback, first to the DownloadItem and second to
        // the state when it builds the r_2 argument.
        kind = 11
        third = onItemAction
        first = item
        second = state
    }

    /**
     * Only kinds 1, 5, 8 and 9 treat p1 and p2 as plain arguments. For any other kind, p1 must be
     * a Composer and p2 a Number, or the casts in the else branch throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared result for the branches that have nothing of their own to return: kinds 8 and 9
        // and the composable fallthrough.
        val unit = a0_2.a
        return when (kind) {
            1 -> {
                val density = p1 as a3.b_2
                val constraints = (p2 as a3.a).a
                // Fails fast when a3.a.h reports Int.MAX_VALUE for the incoming constraints, since
                // an unbounded width cannot be divided into a fixed number of columns.
                require(a3.a.h(constraints) != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                val contentPadding = first as x0_2
                val direction = a3.k_2.Ltr
                // Start and end padding are both resolved for a fixed left-to-right direction.
                // Their sum goes through density.A and is subtracted from the constraint width.
                val startPadding = androidx.compose.foundation.layout.a.j(contentPadding, direction)
                val horizontalPadding =
                    androidx.compose.foundation.layout.a.i(contentPadding, direction) + startPadding
                val availableWidth = a3.a.h(constraints) - density.A(horizontalPadding)
                val columns = second as c0.c_2
                val arrangement = third as a0.j_2
                // The gap between cells comes from the arrangement and goes through the same
                // density.A call, so it uses the same units as availableWidth.
                val spacing = density.A(arrangement.a())
                val count = (columns as c0.b_2).a_2
                // Splits the width evenly, giving the remainder to the first columns.
                val widthWithoutSpacing = availableWidth - (count - 1) * spacing
                // Example: availableWidth 1000, count 3 and spacing 10 leave 980; cellWidth is 326
                // and remainder 2, so sizes become 327, 327 and 326, which add back to 980.
                val cellWidth = widthWithoutSpacing / count
                val remainder = widthWithoutSpacing % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizes.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizesArray = u_2.V2(sizes)
                val positions = IntArray(sizesArray.size)
                // arrangement.c fills positions in place from the sizes. Both arrays then go into
                // e0_2, which is the branch's result.
                arrangement.c(density, availableWidth, sizesArray, direction, positions)
                e0_2(sizesArray, positions)
            }
            5 -> {
                // Both floats are mapped through anchors by xf.q_2.i0, and the function in second
                // chooses the threshold from the mapped values. The raw floats, not the mapped
                // ones, then go to the threshold's a together with the density in third.
                val current = (p1 as Number).toFloat()
                val target = (p2 as Number).toFloat()
                val anchors = first as Map<Any?, Any?>
                val currentValue = xf.q_2.i0(current, anchors)
                val targetValue = xf.q_2.i0(target, anchors)
                val threshold = (second as Function2<Any?, Any?, Any?>).invoke(currentValue, targetValue)
                val density = third as a3.b_2
                (threshold as u9_2).a(density, current, target)
            }
            8 -> {
                val urlBuilder = p1 as z_2
                // Appends the ratings path and the string in first to the URL builder before any
                // body is attached.
                sb.a.b0(urlBuilder, "profile/ratings", first as String)
                val request = second as jd.c_2
                val body = third as RatingRequest?
                if (body == null) {
                    request.d = t_2.K
                    val bodyClass = RatingRequest::class.java
                    val bodyType: qg.x_2 = b0_2.d(RatingRequest::class.java)
                    g2_2.h(bodyClass, i0_2.P0(bodyType), bodyType, request)
                } else if ((body as Any) is od.e_2) {
                    request.d = body
                    request.a(null)
                } else {
                    request.d = body
                    val bodyClass = RatingRequest::class.java
                    val bodyType: qg.x_2 = b0_2.d(RatingRequest::class.java)
                    g2_2.h(bodyClass, i0_2.P0(bodyType), bodyType, request)
                }
                // Runs after all three body cases, so the request is completed the same way
                // whichever body it got.
                qh.i0_2.q(request)
                unit
            }
            9 -> {
                // p1 says whether the flow finished and p2 whether only the sign-in step should
                // close. done is checked first, so signInOnly is ignored once done is true.
                val done = p1 as Boolean
                val signInOnly = p2 as Boolean
                if (done) {
                    val packageState = second as l3_2<*>
                    // Both destinations are popped either way. Only when the current package is
                    // free does the branch also open the package held in packageState.
                    if (MainNavigation.currentPackage(packageState).isFree()) {
                        val navigator = first as AssetNavigator
                        AssetNavigator.popDestination(navigator, "sign-in_destination")
                        AssetNavigator.popDestination(navigator, "subscription_destination")
                        AssetNavigator.openPackage(navigator, packageState.value as PackageType, null, 6)
                    } else {
                        val navigator = first as AssetNavigator
                        AssetNavigator.popDestination(navigator, "sign-in_destination")
                        AssetNavigator.popDestination(navigator, "subscription_destination")
                    }
                } else if (signInOnly) {
                    AssetNavigator.popDestination(first as AssetNavigator, "sign-in_destination")
                } else {
                    // Neither finished nor sign-in only: navigates to the route of the MenuItem
                    // that u_2.s2 returns for the list in third, using NavArgs.defaultOptions.
                    val navigator = first as AssetNavigator
                    val itemsState = third as l3_2<*>
                    val defaultItem: MenuItem = MainNavigation.defaultMenuItem
                    navigator.navigate((u_2.s2(itemsState.value as List<*>) as MenuItem).route, NavArgs.defaultOptions)
                }
                unit
            }
            else -> {
                // Every kind not handled above ends up here. p2 is narrowed with toInt, so any
                // Number is accepted as the change flags.
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
        }
    }

    /**
     * Emits the UI for the current kind. Each branch starts with the same guard: when the masked
     * bits of changed equal 2 and composerImpl.D() returns true, it calls S() and returns without
     * reading any slot. Kinds 0 to 7 mask with 3; kinds 10 and above, and the fallthrough, mask
     * with 0xb.
     */
    fun invoke(composer: Composer, changed: Int) {
        // These values are read once before the when. boxAlignment feeds the Box nodes,
        // horizontalAlignment the Column nodes, zero the flags passed to content lambdas, and
        // baseModifier starts each modifier chain.
        val boxAlignment: h1.g_2 = eh.i_2.x
        val columnScope = d0_2.a
        val horizontalAlignment: h1.e_2 = eh.i_2.T
        val zero: Int = 0
        val baseModifier: h1.k_2 = h1.k_2.b
        when (kind) {
            0 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // The same state object goes to the layout and is captured by the inner
                // ContentLambda, so both work on one instance.
                val state = first as ContentState
                ContentStates.ContentStateLayout(
                    state,
                    second as Modifier,
                    d1.c_2.c(1156688164, ContentLambda(2, third as jg.k_2<*, *>, state), composer),
                    composer,
                    384,
                    0
                )
                return
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // first and second are optional slot lambdas; third is required and runs after
                // them inside the same column.
                val firstSlot = first as Function2<Any?, Any?, Any?>?
                val secondSlot = second as Function2<Any?, Any?, Any?>?
                val mainContent = third as Function2<Any?, Any?, Any?>
                // Column node
                val measurePolicy: a0.b0_2 = a0.a0_2.a(a0.o_2.c, horizontalAlignment, composer, 0)
                val composerImpl = composer as v0.o_2
                val keyHash = composerImpl.P
                val localMap: p1_2 = composerImpl.n()
                val nodeModifier = jm.b_2.T(composer, baseModifier)
                val nodeFactory: l1_2 = f2.f_2.b
                // The node sequence below repeats for every layout node in this class: an applier
                // check, c0(), then m(nodeFactory) when composerImpl.O is true and l0() otherwise,
                // then the measure policy, local map, key hash and modifier. Each node opened this
                // way must be closed by a later s(true).
                if (composerImpl.a_2 !is v0.e_2) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, measurePolicy, f2.f_2.f)
                sb.a.K1(composer, localMap, f2.f_2.e)
                val setKeyHash: q0.a = f2.f_2.i
                // The key hash is written only when O is true or when the value returned by N()
                // differs from keyHash, so an unchanged hash is not rewritten on later passes.
                if (composerImpl.O || !ig.a.f(composerImpl.N(), keyHash)) {
                    l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                sb.a.K1(composer, nodeModifier, f2.f_2.c)
                val firstLambda: d1.b_2?
                if (firstSlot == null) {
                    composerImpl.Y(-373537744)
                    composerImpl.s(false)
                    firstLambda = null
                } else {
                    composerImpl.Y(-373537743)
                    firstLambda = d1.c_2.c(620104160, n0.a(firstSlot, 1), composer)
                    composerImpl.s(false)
                }
                // Unlike the first slot, both cases here share the single s(false) after the if.
                var secondLambda: d1.b_2? = null
                if (secondSlot == null) {
                    composerImpl.Y(-373164163)
                } else {
                    composerImpl.Y(-373164162)
                    secondLambda = d1.c_2.c(1965858367, n0.a(secondSlot, 3), composer)
                }
                composerImpl.s(false)
                // n0.f_2.a gets the column scope and both possibly-null lambdas before mainContent
                // is invoked, so the slot content is emitted ahead of the main content in the
                // column.
                n0.f_2.a(columnScope, firstLambda, secondLambda, composer, 6)
                mainContent.invoke(composer, zero)
                // Closes the Column node opened by c0() above.
                composerImpl.s(true)
                return
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Passes the value derived from the state in first, together with a lambda
                // capturing the padding in second and the content in third, to ym.f_2.i.
                ym.f_2.i(
                    g1_2.a.c(v_2.d(((first as l3_2<*>).value as v_2).a_2)),
                    d1.c_2.c(-1699085201, n0.x0_2(second as x0_2, third as Function3<*, *, *, *>, 1), composer),
                    composer,
                    56
                )
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // The Modifier from second goes through layout.a.r with j4_2.d, then layout.a.x,
                // then foundation.a.s with the scroll state in first. This chain becomes the
                // column's modifier.
                val modifier = androidx.compose.foundation.a.s(
                    androidx.compose.foundation.layout.a.x(
                        androidx.compose.foundation.layout.a.r(second as Modifier, 0.0f, j4_2.d, 1)
                    ),
                    first as v2_2
                )
                val content = third as Function3<Any?, Any?, Any?, Any?>
                // Column node
                val measurePolicy: a0.b0_2 = a0.a0_2.a(a0.o_2.c, horizontalAlignment, composer, 0)
                val composerImpl = composer as v0.o_2
                val keyHash = composerImpl.P
                val localMap: p1_2 = composerImpl.n()
                val nodeModifier = jm.b_2.T(composer, modifier)
                val nodeFactory: l1_2 = f2.f_2.b
                if (composerImpl.a_2 !is v0.e_2) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, measurePolicy, f2.f_2.f)
                sb.a.K1(composer, localMap, f2.f_2.e)
                val setKeyHash: q0.a = f2.f_2.i
                if (composerImpl.O || !ig.a.f(composerImpl.N(), keyHash)) {
                    l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                sb.a.K1(composer, nodeModifier, f2.f_2.c)
                // The content runs inside the column node, with columnScope as its first argument,
                // before s(true) closes the node.
                content.invoke(columnScope, composer, 6)
                composerImpl.s(true)
                return
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val modifier = androidx.compose.ui.layout.a.i(baseModifier, "border")
                // The size is read from the state in first at composition time. It goes with the
                // padding in second and the constant 3 into v.q_2, which is drawn through the
                // modifier tagged "border".
                val borderSize = ((first as i1_2<*>).value as n1.f_2).a_2
                val padding = second as x0_2
                val defaultWidth = z4_2.a_2
                val drawModifier = androidx.compose.ui.draw.a.f(modifier, v.q_2(3, borderSize, padding))
                val content = third as Function2<Any?, Any?, Any?>?
                // Box node
                val measurePolicy: k0_2 = s_2.e(boxAlignment, true)
                val composerImpl = composer as v0.o_2
                val keyHash = composerImpl.P
                val localMap: p1_2 = composerImpl.n()
                val nodeModifier = jm.b_2.T(composer, drawModifier)
                val nodeFactory: l1_2 = f2.f_2.b
                if (composerImpl.a_2 !is v0.e_2) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, measurePolicy, f2.f_2.f)
                sb.a.K1(composer, localMap, f2.f_2.e)
                val setKeyHash: q0.a = f2.f_2.i
                if (composerImpl.O || !ig.a.f(composerImpl.N(), keyHash)) {
                    l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                sb.a.K1(composer, nodeModifier, f2.f_2.c)
                // The null and non-null content cases open groups with different keys. s(false)
                // closes whichever group was opened, and s(true) then closes the Box.
                if (content == null) {
                    composerImpl.Y(719996434)
                } else {
                    composerImpl.Y(-392416305)
                    content.invoke(composer, zero)
                }
                composerImpl.s(false)
                composerImpl.s(true)
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Forwards all three slots unchanged to z1_2.a with zero flags.
                z1_2.a(first as g2.b0_2, second as n1_2, third as Function2<*, *, *>, composer, 0)
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Forwards the string in first, the function in second and the callback in third
                // to k_2.i.
                kotlin.jvm.internal.k_2.i(first as String, second as Function2<*, *, *>, third as jg.a<*>, composer, 0, 0)
                return
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // r_2 is built from the callback, item and state stored by the third constructor.
                // Most other parameters are left at null or false, and rk.a.a is passed as the
                // content.
                ym.f_2.d(
                    r_2(third as jg.k_2<*, *>, 15, first as DownloadItem, second as i1_2<*>),
                    null, false, null, null, null, null, null, null,
                    rk.a.a, composer, 805306368, 510
                )
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val textState = first as i1_2<*>
                // The text shown is the current string in the state in first. ValueChangeLambda
                // captures the list in second, this same state and the state in third.
                val value = textState.value as String
                val modifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.a.f(baseModifier, bm.a.t)
                )
                val keyboardOptions = j1_2.a(1)
                val textStyle = h0_2(0L, 0L, null, 0L, 6, 0, 0L, 16744447)
                h9_2.a(
                    value, ValueChangeLambda(second as List<*>, 29, textState, third as i1_2<*>), modifier, false, false,
                    textStyle, null, uk.g_2.b, uk.g_2.c, null, false, null, keyboardOptions, null, false, 1, 0, null,
                    null, null, composer, 113246208, 196608, 1011288
                )
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // The first argument is true only when the text held by first has at least one
                // character. The content lambda captures the string in second and the state in
                // third.
                i0_2.J(
                    (first as t2.f0_2).a_2.a_2.length > 0, null, androidx.compose.animation.a.c(0.0f, 3),
                    androidx.compose.animation.a.d(), null,
                    d1.c_2.c(-1318720186, ContentLambda(8, second as String, third as i1_2<*>), composer),
                    composer, 200064, 18
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Download settings panel: a full-size Box holding a Column with the option row,
                // the Wi-Fi-only switch row and a button, plus a loading indicator while loading.
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val composerImpl = composer as v0.o_2
                // This group covers only the configuration reads and is closed by s(false) once
                // the padding is chosen.
                composerImpl.Y(865422677)
                val configurationLocal = LocalConfiguration
                // Example: 1024dp gives 1024 * 32 / 100 = 327 in integer math, which becomes 327f.
                // Both 800dp and 1440dp give 0f.
                val screenWidthDp = (composerImpl.l(configurationLocal) as Configuration).screenWidthDp
                // Only screens from 905dp up to 1440dp get side padding, 32% of the width.
                val sidePadding =
                    if ((screenWidthDp >= 0 && screenWidthDp < 905) || !(905 <= screenWidthDp && screenWidthDp < 1440)) {
                        0.toFloat()
                    } else {
                        ((composerImpl.l(configurationLocal) as Configuration).screenWidthDp * 32 / 100).toFloat()
                    }
                composerImpl.s(false)
                val modifier = androidx.compose.foundation.layout.a.v(
                    androidx.compose.foundation.layout.a.r(fillMaxSize, sidePadding, 0.0f, 2)
                )
                // first is the option click callback, second the settings state, and third the
                // handler that both remembered callbacks below capture.
                val onOptionClick = first as jg.a<*>
                val settingsState = second as l3_2<*>
                val handler = third as qg.g_2<*>
                // Outer Box node
                val boxPolicy: k0_2 = s_2.e(boxAlignment, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap: p1_2 = composerImpl.n()
                val boxModifier = jm.b_2.T(composer, modifier)
                val nodeFactory: l1_2 = f2.f_2.b
                // Computed once and reused for all five nodes in this branch.
                val validApplier = composerImpl.a_2 is v0.e_2
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy: q0.a = f2.f_2.f
                sb.a.K1(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap: q0.a = f2.f_2.e
                sb.a.K1(composer, boxLocalMap, setLocalMap)
                val setKeyHash: q0.a = f2.f_2.i
                if (composerImpl.O || !ig.a.f(composerImpl.N(), boxKeyHash)) {
                    l0.i_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: q0.a = f2.f_2.c
                sb.a.K1(composer, boxModifier, setModifier)
                // Column node
                val verticalArrangement: a0.h_2 = a0.o_2.c
                val columnPolicy: a0.b0_2 = a0.a0_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val columnKeyHash = composerImpl.P
                val columnLocalMap: p1_2 = composerImpl.n()
                val columnModifier = jm.b_2.T(composer, baseModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, columnPolicy, setMeasurePolicy)
                sb.a.K1(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || !ig.a.f(composerImpl.N(), columnKeyHash)) {
                    l0.i_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                sb.a.K1(composer, columnModifier, setModifier)
                val fillWidth = androidx.compose.foundation.layout.d_2.f(baseModifier)
                val spacing = 16f
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.g(fillWidth, spacing),
                    composer
                )
                // The display name of the selected option and the click callback from first go to
                // m5.i_2.p0.
                m5.i_2.p0(
                    (settingsState.value as DownloadSettingsState).selectedOption.displayName,
                    onOptionClick, null, composer, 0, 4
                )
                ym.f_2.l(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                // Row node
                val rowModifier = androidx.compose.foundation.layout.a.q(baseModifier, spacing, 8)
                // The row's modifier comes from layout.a.q with the same 16f spacing, and its
                // policy from c1_2.a with eh.i_2.Q.
                val rowPolicy: e1_2 = c1_2.a(a0.o_2.a, eh.i_2.Q, composer, 0)
                val rowKeyHash = composerImpl.P
                val rowLocalMap: p1_2 = composerImpl.n()
                val rowNodeModifier = jm.b_2.T(composer, rowModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, rowPolicy, setMeasurePolicy)
                sb.a.K1(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || !ig.a.f(composerImpl.N(), rowKeyHash)) {
                    l0.i_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                sb.a.K1(composer, rowNodeModifier, setModifier)
                val rowScope = a0.g1_2.a
                val labelModifier = f1_2.a(rowScope, baseModifier, 1.0f)
                t9_2.b(
                    y6.c_2.b(R.string.downloadOnlyOnWifi, composer, 0), labelModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                )
                val switchModifier = rowScope.b(baseModifier, eh.i_2.R)
                // wifiOnly is read from the settings state on every composition, so the switch's
                // checked value always follows the state.
                val wifiOnly = (settingsState.value as DownloadSettingsState).wifiOnly
                val checkedColor = z0_2.s(composer).c()
                val trackColor = z0_2.s(composer).f()
                val uncheckedColor = z0_2.s(composer).d()
                val switchColors: t1_2 =
                    jm.b_2.x(checkedColor, z0_2.s(composer).f(), trackColor, uncheckedColor, composer, 996)
                composerImpl.Y(2109631822)
                // The callback is rebuilt only when g(handler) reports a change or the slot read
                // by N() still holds the qh.i0_2.x marker. Otherwise the instance stored by i0 is
                // reused.
                val handlerChanged = composerImpl.g(handler)
                var rememberedChange = composerImpl.N()
                val emptySlot: d0.e1_2 = qh.i0_2.x
                if (handlerChanged || rememberedChange === emptySlot) {
                    rememberedChange = ReferenceCallback(handler, 16)
                    composerImpl.i0(rememberedChange)
                }
                val onCheckedChange = rememberedChange as jg.k_2<*, *>
                composerImpl.s(false)
                x7_2.a(wifiOnly, onCheckedChange, switchModifier, false, null, switchColors, composer, 0, 24)
                // Closes the Row node.
                composerImpl.s(true)
                androidx.compose.foundation.layout.a.f(
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.g(baseModifier, 20f)),
                    composer
                )
                // Inner Box node
                val innerBoxModifier = androidx.compose.foundation.layout.d_2.f(baseModifier)
                val innerBoxPolicy: k0_2 = s_2.e(boxAlignment, false)
                val innerBoxKeyHash = composerImpl.P
                val innerBoxLocalMap: p1_2 = composerImpl.n()
                val innerBoxNodeModifier = jm.b_2.T(composer, innerBoxModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, innerBoxPolicy, setMeasurePolicy)
                sb.a.K1(composer, innerBoxLocalMap, setLocalMap)
                if (composerImpl.O || !ig.a.f(composerImpl.N(), innerBoxKeyHash)) {
                    l0.i_2.y(innerBoxKeyHash, composerImpl, innerBoxKeyHash, setKeyHash)
                }
                sb.a.K1(composer, innerBoxNodeModifier, setModifier)
                // Inner Column node
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(baseModifier, eh.i_2.L)
                val innerColumnPolicy: a0.b0_2 = a0.a0_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val innerColumnKeyHash = composerImpl.P
                val innerColumnLocalMap: p1_2 = composerImpl.n()
                val innerColumnModifier = jm.b_2.T(composer, alignedModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, innerColumnPolicy, setMeasurePolicy)
                sb.a.K1(composer, innerColumnLocalMap, setLocalMap)
                if (composerImpl.O || !ig.a.f(composerImpl.N(), innerColumnKeyHash)) {
                    l0.i_2.y(innerColumnKeyHash, composerImpl, innerColumnKeyHash, setKeyHash)
                }
                sb.a.K1(composer, innerColumnModifier, setModifier)
                composerImpl.Y(1246730541)
                // Same remember pattern as the switch callback, in its own group, so the button's
                // action is recreated only when the handler changes.
                val handlerChangedAgain = composerImpl.g(handler)
                var rememberedAction = composerImpl.N()
                if (handlerChangedAgain || rememberedAction === emptySlot) {
                    rememberedAction = ReferenceAction(handler, 3)
                    composerImpl.i0(rememberedAction)
                }
                val onButtonClick = rememberedAction as jg.a<*>
                composerImpl.s(false)
                ym.f_2.y(onButtonClick, null, null, ll.b_2.a, composer, 805306368, 510)
                // These three s(true) calls close the inner Column, the inner Box and the outer
                // Column, in reverse order of opening.
                composerImpl.s(true)
                composerImpl.s(true)
                composerImpl.s(true)
                // The loading group is opened whether or not isLoading is true, so the group
                // structure is the same in both cases. ag.e_2.L is emitted only while loading.
                composerImpl.Y(2121965553)
                if ((settingsState.value as DownloadSettingsState).isLoading) {
                    ag.e_2.L(false, composer, 0, 1)
                }
                composerImpl.s(false)
                // Closes the outer Box, the last node still open in this branch.
                composerImpl.s(true)
                return
            }
        }
    }
}
