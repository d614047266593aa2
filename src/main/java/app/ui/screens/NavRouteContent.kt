/*
 * Bundles several unrelated composable bodies behind one three-argument function object: each
 * instance stores a lambdaId and five untyped payload fields, and invoke switches on lambdaId,
 * casting the first argument to the scope or back-stack entry that body expects, the second to the
 * Composer and the third to the change-flag integer. Branches 3 and 4 hand off to
 * invokeWithPagePrimary and invokeWithPagePrimaryOnCricketItem. The branches share recurring
 * steps: a skip test on the flags, values kept across passes by comparing N() with qh.i0_2.x and
 * storing replacements with i0, and Y or c0 calls each matched by an s call in reverse order.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.BaseBundle
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer

/**
 * Shared holder for several composable lambda bodies; [lambdaId] selects which body runs.
 */
class NavRouteContent : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {
    /**
     * Chooses the branch of invoke: 0 builds the anchored dismiss box, 1 emits one item per
     * destination, 2 renders the category route, 3 and 4 call the two helper methods, and any
     * other value draws a transparent surface.
     */
    @JvmField val lambdaId: Int
    /**
     * This and the four fields below have no fixed type; each branch casts them to what it needs,
     * so values that do not fit the branch picked by lambdaId fail with ClassCastException inside
     * invoke.
     */
    @JvmField val tertiaryArg: Any?
    @JvmField val page: Any?
    @JvmField val secondaryArg: Any?
    @JvmField val onItemSelected: Function<*>?
    @JvmField val primaryArg: Any?

    constructor(
        packageTypeSource: kotlinx.coroutines.flow.StateFlow<*>?,
        page: Page?,
        onBack: ak.l_2?,
        playbackNavigation: wj.d_2?,
        itemNavigation: ak.m_2?
    ) : super(3) {
        // This constructor always selects branch 2: the package-type source becomes tertiaryArg,
        // onBack secondaryArg, playbackNavigation onItemSelected and itemNavigation primaryArg,
        // which is how branch 2 later chooses between the two navigation callbacks.
        lambdaId = 2
        tertiaryArg = packageTypeSource
        this.page = page
        secondaryArg = onBack
        onItemSelected = playbackNavigation
        primaryArg = itemNavigation
    }

    /**
     * Stores each argument unchanged; the caller's lambdaId is the only thing that decides how the
     * fields are read later.
     */
    constructor(
        tertiaryArg: Any?,
        onItemSelected: Function<*>?,
        page: Any?,
        secondaryArg: Function<*>?,
        primaryArg: Any?,
        lambdaId: Int
    ) : super(3) {
        this.lambdaId = lambdaId
        this.tertiaryArg = tertiaryArg
        this.onItemSelected = onItemSelected
        this.page = page
        this.secondaryArg = secondaryArg
        this.primaryArg = primaryArg
    }

    /**
     * Same assignment as the constructor above with different declared parameter types; which one
     * a caller uses does not change what invoke does.
     */
    constructor(
        onItemSelected: ((Any?) -> Any?)?,
        tertiaryArg: Function<*>?,
        page: v0.l3_2?,
        secondaryArg: v0.l3_2?,
        primaryArg: Any?,
        lambdaId: Int
    ) : super(3) {
        this.lambdaId = lambdaId
        this.onItemSelected = onItemSelected
        this.tertiaryArg = tertiaryArg
        this.page = page
        this.secondaryArg = secondaryArg
        this.primaryArg = primaryArg
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (lambdaId) {
            0 -> {
                val boxScope = p1 as a0.z_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Bits 6 hold the box scope's change state; when clear, g(boxScope) fills them
                // with 4 (true) or 2 (false). Only a masked value of 18 hands the choice to D():
                // incoming 0x10 with g false gives 0x12 and qualifies, while 0x14 does not.
                if (((if ((changed and 6) == 0) changed or (if (!(composer as v0.o_2).g(boxScope)) 2 else 4) else changed) and 0x13)
                    == 18
                ) {
                    val skipComposer = composer as v0.o_2
                    if (skipComposer.D()) {
                        skipComposer.S()
                        return
                    }
                }
                // Anchors map pixel offsets to dismiss values: 0 is always Default and each
                // allowed direction adds one end. With width 300 and both directions the map is
                // {0: Default, 300: DismissedToEnd, -300: DismissedToStart}; an empty direction
                // set leaves only Default.
                val width = a3.a.h(boxScope.b)
                val layoutDirectionLocal = g2.z1_2.l
                val composerImpl = composer as v0.o_2
                val isRtl = composerImpl.l(layoutDirectionLocal) == a3.k_2.Rtl
                val defaultValue = c2_2.Default
                val anchors = linkedMapOf(0.0f to defaultValue)
                val directions = tertiaryArg as Set<*>
                val startToEnd = z1_2.StartToEnd
                if (directions.contains(startToEnd)) {
                    anchors[width] = c2_2.DismissedToEnd
                }
                val endToStart = z1_2.EndToStart
                if (directions.contains(endToStart)) {
                    anchors[-width] = c2_2.DismissedToStart
                }
                val thresholdFor = onItemSelected as (Any?) -> Any?
                val thresholdChanged = composerImpl.g(thresholdFor)
                var thresholds = composerImpl.N()
                val empty = qh.i0_2.x
                // The l6_2 wrapper is rebuilt only when g reports a change in thresholdFor or the
                // slot still holds qh.i0_2.x; otherwise the instance stored by an earlier pass is
                // reused, so the same object reaches e7_2.
                if (thresholdChanged || thresholds == empty) {
                    thresholds = l6_2(thresholdFor, 2)
                    composerImpl.i0(thresholds)
                }
                val thresholdsFunction = thresholds as Function2<*, *, *>
                // Both factors are 20 unless that side is allowed: EndToStart lowers minFactor to
                // 10, StartToEnd lowers maxFactor to 10. With only StartToEnd allowed, i5_2
                // receives width, 20 and 10.
                val minFactor = if (directions.contains(endToStart)) 10.0f else 20.0f
                val maxFactor = if (!directions.contains(startToEnd)) 20.0f else 10.0f
                val modifierCompanion = h1.k_2.b
                val dismissState = page as b2_2
                // atDefault is true while b() equals Default and goes to e7_2 together with the
                // anchors, the thresholds function and isRtl.
                val atDefault = dismissState.b() == defaultValue
                val resistance = i5_2(width, minFactor, maxFactor)
                val velocityThreshold = b7_2.b
                val swipeModifier: Modifier = jm.b_2.B(
                    modifierCompanion,
                    e7_2(velocityThreshold, null, resistance, dismissState, anchors, thresholdsFunction, atDefault, isRtl)
                )
                val background = secondaryArg as Function3<Any?, Any?, Any?, Any?>
                val dismissContent = primaryArg as Function3<Any?, Any?, Any?, Any?>

                // Outer box node holding the background row and the offset content row
                val boxMeasurePolicy = a0.s_2.e(eh.i_2.x, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.n()
                val boxModifier = jm.b_2.T(composerImpl, swipeModifier)
                val nodeConstructor = f2.f_2.b
                // Read once and reused for all three nodes in this branch; when false, d1 runs
                // before each of them.
                val hasApplier = composerImpl.a_2 is v0.e_2
                if (!hasApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = f2.f_2.f
                sb.a.K1(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                val setLocals = f2.f_2.e
                sb.a.K1(composerImpl, boxLocals, setLocals)
                val setKeyHash = f2.f_2.i
                // The key hash is written only when O is true or the slot value from N() differs
                // from P, so an unchanged hash is not written again.
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    l0.i_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                sb.a.K1(composerImpl, boxModifier, setModifier)

                // The background row is opened, filled by background with flags 6 and closed by
                // s(true) before the content row starts, so the two rows are siblings inside the
                // outer node.
                val backgroundModifier = androidx.compose.foundation.layout.b_2.a.b()
                val arrangement = a0.o_2.a
                val verticalAlignment = eh.i_2.Q
                val backgroundPolicy = a0.c1_2.a(arrangement, verticalAlignment, composerImpl, 0)
                val backgroundKeyHash = composerImpl.P
                val backgroundLocals = composerImpl.n()
                val backgroundNodeModifier = jm.b_2.T(composerImpl, backgroundModifier)
                if (!hasApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composerImpl, backgroundPolicy, setMeasurePolicy)
                sb.a.K1(composerImpl, backgroundLocals, setLocals)
                if (composerImpl.O || composerImpl.N() != backgroundKeyHash) {
                    l0.i_2.y(backgroundKeyHash, composerImpl, backgroundKeyHash, setKeyHash)
                }
                sb.a.K1(composerImpl, backgroundNodeModifier, setModifier)
                val rowScope = a0.g1_2.a
                background.invoke(rowScope, composerImpl, 6)
                composerImpl.s(true)

                // The q4_2 offset lambda over dismissState is kept the same way as the thresholds
                // wrapper: rebuilt only when g(dismissState) reports a change or the slot holds
                // qh.i0_2.x.
                val stateChanged = composerImpl.g(dismissState)
                var offset = composerImpl.N()
                if (stateChanged || offset == empty) {
                    offset = q4_2(dismissState, 1)
                    composerImpl.i0(offset)
                }
                val contentModifier = androidx.compose.foundation.layout.a.n(modifierCompanion, offset as (Any?) -> Any?)
                val contentPolicy = a0.c1_2.a(arrangement, verticalAlignment, composerImpl, 0)
                val contentKeyHash = composerImpl.P
                val contentLocals = composerImpl.n()
                val contentNodeModifier = jm.b_2.T(composerImpl, contentModifier)
                if (!hasApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composerImpl, contentPolicy, setMeasurePolicy)
                sb.a.K1(composerImpl, contentLocals, setLocals)
                if (composerImpl.O || composerImpl.N() != contentKeyHash) {
                    l0.i_2.y(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                }
                sb.a.K1(composerImpl, contentNodeModifier, setModifier)
                dismissContent.invoke(rowScope, composerImpl, 6)
                // The first s(true) closes the content row and the second the outer node; both are
                // needed to balance the two c0 calls still open at this point.
                composerImpl.s(true)
                composerImpl.s(true)
            }
            1 -> {
                val rowScope = p1 as a0.f1_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // This branch checks the row scope in bits 0xe; if none are set, g(rowScope)
                // supplies 4 or 2. A value of 18 under mask 0x5b passes the choice to D(); any
                // other value emits every destination again.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!(composer as v0.o_2).g(rowScope)) 2 else 4)
                }
                if ((changed and 0x5b) == 18) {
                    val skipComposer = composer as v0.o_2
                    if (skipComposer.D()) {
                        skipComposer.S()
                        return
                    }
                }
                val destinations = tertiaryArg as List<t6.f_2>
                val isSelected = onItemSelected as (Any?) -> Any?
                val navigator = page as wj.e_2
                val onNavigate = secondaryArg as (Any?) -> Any?
                val context = primaryArg as Context
                // One v0_2.a item is emitted per destination in list order, and an empty list
                // emits nothing. selected comes from isSelected, and the click lambda u.r0_2 gets
                // the navigator, the destination, the whole list and onNavigate.
                for (destination in destinations) {
                    val selected = isSelected(destination) as Boolean
                    val selectedColor = g2.z0_2.s(composer).g()
                    val unselectedColor = o1.v_2.b(g2.z0_2.s(composer).g(), ag.e_2.i2(composer, 0))
                    // The low bits forward the row scope's change state computed above, combined
                    // with the fixed bits 0x180c00.
                    v0_2.a(
                        rowScope, selected, u.r0_2(navigator, destination, destinations, onNavigate, 8),
                        d1.c_2.c(127083016, a0.x_2(17, context, destination), composer), null, false,
                        d1.c_2.c(-1170600181, ak.b0_2(destination), composer), false, null, selectedColor, unselectedColor,
                        composer, (changed and 0xe) or 0x180c00, 0, 216
                    )
                }
            }
            2 -> {
                // Category route content
                val navBackStackEntry = p1 as k5.l_2
                val composer = p2 as Composer
                ik.c_2.a_2
                // All route arguments come from the entry's bundle c; when it is null, liveContent
                // is false and the title is empty, and each decoded string falls back to an empty
                // string whenever decoding yields null.
                val arguments: BaseBundle? = navBackStackEntry.c
                val liveContent = arguments?.getBoolean("liveContent") ?: false
                val packageTypeState = m5.i_2.W0(tertiaryArg as dj.s1_2, composer)
                val page = page as Page
                // Underscores in the title become slashes, e.g. "News_Sports" becomes
                // "News/Sports".
                val title = arguments?.getString("categoryTitle")?.replace("_", "/") ?: ""
                val query = Uri.decode(arguments?.getString("categoryQuery")) ?: ""
                val viewAllType: String = Uri.decode(arguments?.getString("viewAllType")) ?: ""
                val containerTemplate = Uri.decode(arguments?.getString("containerTemplate")) ?: ""
                Page.Companion
                val composerImpl = composer as v0.o_2
                // Y(465683775) and Z(1729797275) open two groups closed by the two s(false) calls
                // below, inner one first; the factory and view-model lookup must stay between
                // them.
                composerImpl.Y(465683775)
                val activity = composerImpl.l(AndroidCompositionLocals_androidKt.b)
                // The assisted factory is taken from the activity read through the composition
                // local, then combined with the page and the four decoded arguments into z7.q_2,
                // which X2 uses together with the back-stack entry and its default creation
                // extras.
                val assistedFactory =
                    (g2.z0_2.q(hk.a::class.java, activity as Activity) as hk.a as sj.i_2).d.get() as sj.b_2
                val factory = z7.q_2(assistedFactory, page, title, query, viewAllType, containerTemplate)
                composerImpl.Z(1729797275)
                val extras = navBackStackEntry.defaultViewModelCreationExtras
                val viewModelInstance = m5.i_2.X2(z7.y_2::class, navBackStackEntry, null, factory, extras, composerImpl)
                composerImpl.s(false)
                val viewModel = viewModelInstance as z7.y_2
                composerImpl.s(false)
                val onBack = secondaryArg as () -> Any?
                val onNavigate = if (liveContent) {
                    onItemSelected as (Any?) -> Any?
                } else {
                    val viewAllTypeArg: String = Uri.decode(arguments?.getString("viewAllType")) ?: ""
                    if (viewAllTypeArg == "CONTINUE_WATCHING") {
                        onItemSelected as (Any?) -> Any?
                    } else {
                        primaryArg as (Any?) -> Any?
                    }
                }
                // The flags combine PackageType.$stable shifted left by 12 with 0x40; the package
                // type passed is the state's current value at this pass.
                m5.i_2.n0(
                    liveContent, viewModel, onBack, onNavigate, packageTypeState.getValue() as PackageType, composer,
                    (PackageType.`$stable` shl 12) or 0x40
                )
                kotlin.jvm.internal.k_2.P("Category", "category", composer, 54)
            }
            3 -> invokeWithPagePrimary(p1 as a0.x0_2, p2 as Composer, (p3 as Number).toInt())
            4 -> invokeWithPagePrimaryOnCricketItem(p1 as a0.x0_2, p2 as Composer, (p3 as Number).toInt())
            else -> {
                // Reached for any lambdaId outside 0 to 4: a transparent surface on the d_2.c
                // modifier whose content is ak.i_2 built from all five fields, with tertiaryArg
                // cast to ul.d0_2 and page to a3.k_2.
                val composer = p2 as Composer
                val transparent = o1.v_2.h
                ym.f_2.w(
                    androidx.compose.foundation.layout.d_2.c, null, transparent, 0L, null, 0.0f,
                    d1.c_2.c(
                        -975789083,
                        ak.i_2(
                            tertiaryArg as ul.d0_2, onItemSelected as () -> Any?, page as a3.k_2,
                            secondaryArg as () -> Any?, primaryArg as () -> Any?, 6
                        ),
                        composer
                    ),
                    composer, 1573254, 58
                )
            }
        }
    }

    /**
     * Branch 3 body: when the list from el.k_2.d(page) has items, renders them through el.k_2.e
     * with a kept video callback, a ki.j_2 handler around primaryArg, the callback in tertiaryArg
     * and the package type read from secondaryArg; otherwise emits el.k_2.b.
     */
    fun invokeWithPagePrimary(it: a0.x0_2, composer: Composer, i: Int) {
        val empty = qh.i0_2.x
        // Mask 0x51 tests the skip bits: i = 0x10 or 0x12 passes the choice to D(), while 0x11 has
        // bit 1 set and always renders.
        if ((i and 0x51) == 0x10) {
            val o = composer as v0.o_2
            if (o.D()) {
                o.S()
                return
            }
        }
        val pageState = page as v0.l3_2
        val newsFeed = el.k_2.d(pageState)
        // Only the size of newsFeed.a_2 picks the branch; the items actually passed on are read
        // again from pageState.getValue().
        if ((newsFeed.a_2 as Collection<*>).isNotEmpty()) {
            val composerImpl = composer as v0.o_2
            composerImpl.Y(-1214156794)
            val newsFeedState = pageState.getValue() as g8.e_2
            val newsItems = (pageState.getValue() as g8.e_2).a_2
            val selectedPackageType = secondaryArg as v0.l3_2
            val selectedPackage = selectedPackageType.getValue() as PackageType
            // Two groups are open here, -1214156794 outside and 237940701 inside; the s(false)
            // after the kept callback closes the inner one, and the s(false) after el.k_2.e the
            // outer one.
            composerImpl.Y(237940701)
            val selectNewsCardVm = onItemSelected as (Any?) -> Any?
            val x1 = composerImpl.g(selectNewsCardVm)
            var o2 = composerImpl.N()
            // The t.e0_2 wrapper around selectNewsCardVm is built only when g reports a change or
            // the slot holds qh.i0_2.x, then stored with i0.
            if (x1 || o2 == empty) {
                o2 = t.e0_2(20, selectNewsCardVm)
                composerImpl.i0(o2)
            }
            val launchNewsVideo = o2 as (Any?) -> Any?
            composerImpl.s(false)
            val launchDownload = primaryArg as g8.j_2
            val downloadHandler = ki.j_2(launchDownload, 19)
            val launchSubscription = tertiaryArg as () -> Any?
            g8.e_2.d
            el.k_2.e(
                newsFeedState, newsItems, launchNewsVideo, downloadHandler, launchSubscription, selectedPackage,
                composerImpl, (PackageType.`$stable` shl 15) or 0x48
            )
            composerImpl.s(false)
        } else {
            val composerImpl = composer as v0.o_2
            composerImpl.Y(-1213432324)
            // With an empty list only el.k_2.b is emitted, inside its own group keyed -1213432324.
            el.k_2.b(0, composerImpl, 0, 1)
            composerImpl.s(false)
        }
    }

    /**
     * Branch 4 body: when score.e is set, renders the highlight container list through em.e_2.a,
     * otherwise the category news layout through pl.i_2.a. Afterwards, whichever layout ran, the
     * state's h flag decides between an ad button and forwarding pending actions.
     */
    fun invokeWithPagePrimaryOnCricketItem(padding: a0.x0_2, composer: Composer, i: Int) {
        val empty = qh.i0_2.x
        if ((i and 0x51) == 0x10) {
            val o = composer as v0.o_2
            if (o.D()) {
                o.S()
                return
            }
        }
        val scoreState = page as v0.l3_2
        val score = pl.i_2.d(scoreState)
        // score comes from pl.i_2.d(scoreState) and its e flag alone picks the layout; the data
        // passed on is read directly from scoreState.getValue().
        if (score.e) {
            val composerImpl = composer as v0.o_2
            composerImpl.Y(-2075992587)
            val highlights = (scoreState.getValue() as j8.c_2).f.getContainerList()
            val selectHighlight = onItemSelected as (Any?) -> Any?
            em.e_2.a(
                sb.a.x0(highlights, composerImpl), selectHighlight, hl.k0_2.x, null, hl.k0_2.y,
                (scoreState.getValue() as j8.c_2).d.a_2.a_2, yk.a.y, composerImpl, 1597832, 8
            )
            composerImpl.s(false)
        } else {
            val composerImpl = composer as v0.o_2
            composerImpl.Y(-2075628058)
            val modifier: Modifier =
                androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.d_2.c, 8.0f)
            val newsByCategoryItems = (scoreState.getValue() as j8.c_2).d.a_2.a_2
            val newsHighlights = (scoreState.getValue() as j8.c_2).a_2
            val selectedNewsByCategory = (scoreState.getValue() as j8.c_2).b
            val recentlyPlayed = (scoreState.getValue() as j8.c_2).c
            val selectedPackage = (secondaryArg as v0.l3_2).getValue() as PackageType
            composerImpl.Y(-205485191)
            // Three callbacks are built from this value and kept in slots: al.d_2 with 4, and
            // sj.c0_2 with 19 and 20. For the second and third, d0.m0_2.x supplies the change
            // check that g gives for the first, so each is rebuilt only on a change or when
            // qh.i0_2.x is read.
            val onPlayNews = tertiaryArg as KFunction<*>
            val x1 = composerImpl.g(onPlayNews)
            var o2 = composerImpl.N()
            if (x1 || o2 == empty) {
                o2 = al.d_2(onPlayNews, 4)
                composerImpl.i0(o2)
            }
            val onCategorySelected = o2 as () -> Any?
            val x2 = d0.m0_2.x(composerImpl, false, -205489228, onPlayNews)
            var o4 = composerImpl.N()
            if (x2 || o4 == empty) {
                o4 = sj.c0_2(onPlayNews, 19)
                composerImpl.i0(o4)
            }
            val onEditHistory = o4 as (Any?) -> Any?
            val x3 = d0.m0_2.x(composerImpl, false, -205480965, onPlayNews)
            var o6 = composerImpl.N()
            if (x3 || o6 == empty) {
                o6 = sj.c0_2(onPlayNews, 20)
                composerImpl.i0(o6)
            }
            val onAddCategories = o6 as (Any?) -> Any?
            composerImpl.s(false)
            val newsStyleGuide = j8.b_2.j
            pl.i_2.a(
                modifier, newsByCategoryItems, newsHighlights, selectedNewsByCategory,
                recentlyPlayed, onCategorySelected, onEditHistory, onAddCategories,
                selectedPackage, composerImpl, 37382 or (PackageType.`$stable` shl 24)
            )
            composerImpl.s(false)
        }

        // Runs after either layout and reads the state again, so h comes from its latest value.
        val newsCardState = scoreState.getValue() as j8.c_2
        if (newsCardState.h) {
            val adsRequested = primaryArg as v0.i1_2
            // The ad button appears only when h is set and the boolean held in primaryArg is true;
            // its click handler bk.n_2 wraps viewAds and adsRequested and is kept in a slot like
            // the callbacks above.
            if (adsRequested.getValue() as Boolean) {
                val modifier: Modifier = androidx.compose.foundation.layout.a.p(h1.k_2.b, 16.0f)
                val composerImpl = composer as v0.o_2
                composerImpl.Y(-205468930)
                val viewAds = tertiaryArg as KFunction<*>
                val x = composerImpl.g(viewAds)
                var o2 = composerImpl.N()
                if (x || o2 == empty) {
                    o2 = bk.n_2(viewAds, adsRequested, 2)
                    composerImpl.i0(o2)
                }
                val launchViewAds = o2 as () -> Any?
                composerImpl.s(false)
                val content = d1.c_2
                    .c(301127908, a0.x_2(23, viewAds, adsRequested), composerImpl)
                ym.f_2.b(
                    launchViewAds, content, modifier, null, pl.a.e, null,
                    0L, 0L, null, composerImpl, 0x61b0, 488
                )
            }
        } else {
            // With h unset, the asset g, if present, goes to onItemSelected, and tertiaryArg is
            // then called with j8.e_2.a; both calls sit directly in the composable body, so they
            // run on every composition pass that reaches this branch.
            val requestWatchPlayer: Asset? = newsCardState.g
            if (requestWatchPlayer != null) {
                (onItemSelected as (Any?) -> Any?).invoke(requestWatchPlayer)
            }
            (tertiaryArg as (Any?) -> Any?).invoke(j8.e_2.a)
        }
    }
}
