/*
 * Puts six composable screen bodies and one reader for a zip extra field behind a single
 * two-argument function, and screenIndex chooses which one runs. Each body casts the four untyped
 * constructor arguments to the types it needs, so a caller must pair each index with matching
 * arguments or a ClassCastException follows. For indexes 0 to 5, invoke(p1, p2) forwards to the
 * Composer overload, which hands off to a renderContent method; any other index treats p1 as a
 * header id and p2 as a data size. Bodies 0, 2, 3 and 5 repeat one node-emission sequence, and
 * several bodies cache a lambda in composerImpl and reuse it.
 */
package app.transition

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.LocaleData
import com.google.accompanist.pager.PagerState
import java.io.IOException
import tv.app1001.android.R
import androidx.compose.runtime.Composer

/**
 * Several lambda bodies sharing one class; [screenIndex] selects which one runs.
 * Indexes 0 to 5 are composable content, any other index reads a zip extended-timestamp extra.
 */
class ScreenContentLambda2(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val screenIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Both parameters are untyped. For indexes 0 to 5, p1 must be a Composer and p2 a Number; for
     * any other index both must be Numbers. Every path that returns gives Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (screenIndex) {
            0, 1, 2, 3, 4, 5 -> {
                // Narrowing p2 with toInt makes this call resolve to the Composer overload below,
                // so it does not recurse into this method.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // The header id is narrowed to Int and the size widened to Long. Any header id
                // other than 21589 skips the block, returns Unit and leaves the source in firstArg
                // untouched.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // At least the one flags byte must be there before it is read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = firstArg as hm.k_2
                    // The masking with 0xff treats the byte as unsigned, so bit tests on the low
                    // three bits are unaffected by sign.
                    val flags = source.readByte().toInt() and 0xff
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // This is one flags byte plus four bytes for each time present, with the
                    // created time added in the next check. For example, flags 1 gives 5, flags 2
                    // gives 1 + 4 = 5, flags 3 gives 5 + 4 = 9, and flags 7 raises 9 to 13 below.
                    val requiredSize = (if (hasModified) 5L else 1L) + (if (hasAccessed) 4L else 0L)
                    // The size is checked before any time is read, so an extra that is too short
                    // throws without assigning any of the three holders.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are taken in modified, accessed, created order, following bits 0, 1
                    // and 2. Each value returned by source.P() is multiplied by 1000 and stored in
                    // field a of secondArg, thirdArg or fourthArg. A holder whose bit is clear
                    // keeps its earlier value.
                    if (hasModified) {
                        val tuStartTime = secondArg as kotlin.jvm.internal.a0_2
                        tuStartTime.a = source.P() * 1000L
                    }
                    if (hasAccessed) {
                        val slotsByTier = thirdArg as kotlin.jvm.internal.a0_2
                        slotsByTier.a = source.P() * 1000L
                    }
                    if (hasCreated) {
                        val displayItemList = fourthArg as kotlin.jvm.internal.a0_2
                        displayItemList.a = source.P() * 1000L
                    }
                }
                return Unit
            }
        }
    }

    /**
     * An index outside 0 to 4 falls to renderContent5. Through invoke(p1, p2), only index 5
     * reaches that branch.
     */
    operator fun invoke(composer: Composer, i: Int) {
        when (screenIndex) {
            0 -> {
                renderContent0(composer, i)
            }
            1 -> {
                renderContent1(composer, i)
            }
            2 -> {
                renderContent2(composer, i)
            }
            3 -> {
                renderContent3(composer, i)
            }
            4 -> {
                renderContent4(composer, i)
            }
            else -> {
                renderContent5(composer, i)
            }
        }
    }

    private fun renderContent0(composer: Composer, i: Int) {
        val composerImpl = composer as v0.o_2
        // Mask 3 keeps only the two lowest bits of i, so i = 2 or 6 takes this path and i = 3 does
        // not. The early return happens only when D() is also true.
        if ((i and 3) == 2) {
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val transition = firstArg as u.y1_2
        // TransitionSpecLambda wraps secondArg with variant 1. It is invoked with transition.f(),
        // and its result is cast back to u.f0_2 for the animation call.
        val animationSpec = TransitionSpecLambda(secondArg as u.f0_2, 1)
        val converter = u.f2_2.a
        val currentState = transition.c()
        composerImpl.Y(-438678252)
        // The target alpha uses the same rule. Moving into the thirdArg state gives the pair (0,
        // 1), moving away gives (1, 0), and a transition between two other states gives (0, 0).
        val initialAlpha = if (currentState == thirdArg) 1.0f else 0.0f
        composerImpl.s(false)
        val targetState = transition.g()
        composerImpl.Y(-438678252)
        val targetAlpha = if (targetState == thirdArg) 1.0f else 0.0f
        composerImpl.s(false)
        val alphaAnimation = u.a2_2.b(
            transition, initialAlpha, targetAlpha,
            animationSpec.invoke(transition.f(), composerImpl, 0) as u.f0_2, converter, composerImpl, 0
        )
        val changed = composerImpl.g(alphaAnimation)
        var layerBlock = composerImpl.N()
        // The AlphaLayerLambda is rebuilt and stored with i0 only when g reports alphaAnimation as
        // changed or N() returns qh.i0_2.x itself. Otherwise the stored instance is reused.
        if (changed || layerBlock === qh.i0_2.x) {
            layerBlock = AlphaLayerLambda(alphaAnimation, 0)
            composerImpl.i0(layerBlock)
        }
        val modifier = androidx.compose.ui.graphics.a.q(h1.k_2.b, layerBlock as (Any?) -> Unit)
        val content = fourthArg as (Any?, Any?, Any?) -> Any?
        val measurePolicy = a0.s_2.e(eh.i_2.x, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = jm.b_2.T(composerImpl, modifier)
        val nodeFactory = f2.f_2.b
        // Bodies 0, 2, 3 and 5 open each node the same way. They require a_2 to be a v0.e_2 and
        // call c0, then m(nodeFactory) when O is true or l0 otherwise. Then K1 sets the measure
        // policy, the locals and the modifier, with the key hash written between the locals and
        // the modifier.
        if (composerImpl.a_2 !is v0.e_2) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        sb.a.K1(composerImpl, measurePolicy, f2.f_2.f)
        sb.a.K1(composerImpl, localMap, f2.f_2.e)
        val setKeyHash = f2.f_2.i
        // The key hash is written only when O is true or N() differs from it, so an unchanged hash
        // is not written again.
        if (composerImpl.O || composerImpl.N() != keyHash) {
            l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        sb.a.K1(composerImpl, materializedModifier, f2.f_2.c)
        // The content lambda receives thirdArg as its first argument, so the value that controls
        // the alpha is also handed to the content.
        content.invoke(thirdArg, composerImpl, 0)
        // This s(true) pairs with the single c0 call above.
        composerImpl.s(true)
    }

    private fun renderContent1(composer: Composer, i: Int) {
        // Mask 0xb ignores bit 2: i = 6 gives 2 and takes the path, while i = 10 gives 10 and does
        // not.
        if ((i and 0xb) == 2) {
            val composerImpl = composer as v0.o_2
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val playerItem = firstArg as k5.l_2
        // The same playerItem goes to EntryEffect, to the g2.d1_2 lambda built with thirdArg, to
        // F, and to the a0.x_2 lambda built with fourthArg.
        ag.CommonComposables.EntryEffect(playerItem, g2.d1_2(14, thirdArg as m5.g_2, playerItem), composer)
        m5.i_2.F(
            playerItem, secondArg as e1.c_2,
            d1.c_2.b(composer, -497631156, a0.x_2(13, fourthArg as m5.f_2, playerItem)), composer, 456
        )
    }

    private fun renderContent2(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as v0.o_2
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val tag = firstArg as String
        val onBack = secondArg as () -> Unit
        val section = thirdArg as String
        val lang = fourthArg as String
        val arrangement = a0.o_2.c
        val columnPolicy = a0.a0_2.a(arrangement, eh.i_2.T, composer, 0)
        val composerImpl = composer as v0.o_2
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = jm.b_2.T(composer, fillMaxSize)
        val nodeFactory = f2.f_2.b
        val hasApplier = composerImpl.a_2 is v0.e_2
        if (!hasApplier) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = f2.f_2.f
        sb.a.K1(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = f2.f_2.e
        sb.a.K1(composer, localMap, setLocalMap)
        val setKeyHash = f2.f_2.i
        if (composerImpl.O || composerImpl.N() != keyHash) {
            l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = f2.f_2.c
        sb.a.K1(composer, materializedModifier, setModifier)
        // The title bar receives tag and an IconButtonLambda wrapping onBack, variant 1.
        app.cast.compose.AppBars.TitleBar(
            null, 0L, 0L, d1.c_2.c(-2094946165, app.category.ui.IconButtonLambda(onBack, 1), composer), tag,
            null, null, 0.0f, 0L, composer, 3072, 487
        )
        // A second column is nested in the first, using fillMaxSize combined through a.s with
        // a.p(composer). The earlier hasApplier result is checked again rather than recomputed.
        val scrollModifier = androidx.compose.foundation.a.s(fillMaxSize, androidx.compose.foundation.a.p(composer))
        val innerPolicy = a0.a0_2.a(arrangement, eh.i_2.T, composer, 0)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.n()
        val innerModifier = jm.b_2.T(composer, scrollModifier)
        if (!hasApplier) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        sb.a.K1(composer, innerPolicy, setMeasurePolicy)
        sb.a.K1(composer, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.N() != innerKeyHash) {
            l0.i_2.y(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        sb.a.K1(composer, innerModifier, setModifier)
        // Right-to-left marks before the parentheses
        val sectionText = section.replace("(", "&rlm;(").replace(")", "&rlm;)")
        // Only the exact string "ar" selects 1 for y2.i_2. Any other value, including "AR" or
        // "ar-EG", selects 4.
        val textAlignResolved = if (lang == "ar") 1 else 4
        val padding = 16f
        sb.a.E(
            sectionText, androidx.compose.foundation.layout.a.s(h1.k_2.b, padding, 64f, 19f, padding), 0L, 0L,
            y2.i_2(textAlignResolved), 0, null, null, null, null, false, null, composer, 0, 0, 4076
        )
        // The two s(true) calls match the two c0 calls, inner column first.
        composerImpl.s(true)
        composerImpl.s(true)
    }

    private fun renderContent3(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as v0.o_2
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val screenModifier = androidx.compose.foundation.layout.a.v(fillMaxSize)
        val onLocaleSelected = firstArg as () -> Unit
        val onNavigateBack = secondArg as (String) -> Unit
        val clickableBlock = thirdArg as v0.i1_2
        val screenHeaderText = fourthArg as v0.l3_2
        val arrangement = a0.o_2.c
        val columnPolicy = a0.a0_2.a(arrangement, eh.i_2.T, composer, 0)
        val composerImpl = composer as v0.o_2
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = jm.b_2.T(composer, screenModifier)
        val nodeFactory = f2.f_2.b
        val hasApplier = composerImpl.a_2 is v0.e_2
        if (!hasApplier) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = f2.f_2.f
        sb.a.K1(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = f2.f_2.e
        sb.a.K1(composer, localMap, setLocalMap)
        val setKeyHash = f2.f_2.i
        if (composerImpl.O || composerImpl.N() != keyHash) {
            l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = f2.f_2.c
        sb.a.K1(composer, materializedModifier, setModifier)
        app.cast.compose.AppBars.TitleBar(
            null, 0L, 0L, d1.c_2.c(2125533403, app.category.ui.IconButtonLambda(onLocaleSelected, 4), composer),
            y6.c_2.b(R.string.languageHeader, composer, 0), null, null, 0.0f, 0L, composer, 3072, 487
        )
        // This scroll modifier is wrapped in padding below, and the width term for that padding
        // comes from the breakpoints that follow.
        val scrollModifier = androidx.compose.foundation.a.s(fillMaxSize, androidx.compose.foundation.a.p(composer))
        composerImpl.Y(881321676)
        val localConfiguration = AndroidCompositionLocals_androidKt.a_2
        val width = (composerImpl.l(localConfiguration) as Configuration).screenWidthDp
        // Only widths from 905 to 1439 dp give a non-zero term. For 1000 dp it is 1000 * 32 / 100
        // = 320 with integer division, while 599, 904 and 1440 all give 0. Each branch brackets
        // its work with its own Y call and s(false).
        val itemWidth = when (width) {
            in 0..599 -> {
                composerImpl.Y(-636900035)
                composerImpl.s(false)
                0f
            }
            in 600..904 -> {
                composerImpl.Y(-636899139)
                composerImpl.s(false)
                0f
            }
            in 905..1239 -> {
                composerImpl.Y(-636896355)
                // 32% of the screen width
                val screenW = ((composerImpl.l(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                composerImpl.s(false)
                screenW
            }
            in 1240..1439 -> {
                composerImpl.Y(-636893539)
                // 32% of the screen width
                val screenW = ((composerImpl.l(localConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                composerImpl.s(false)
                screenW
            }
            else -> {
                composerImpl.Y(-636892867)
                composerImpl.s(false)
                0f
            }
        }
        // This s(false) pairs with Y(881321676), which was opened before the width was read.
        composerImpl.s(false)
        val layoutWeight = 16f
        // With 320 from above, the first value passed is 336 and the second is 16. Below 905 dp,
        // both are 16.
        val paddedModifier = androidx.compose.foundation.layout.a.q(scrollModifier, itemWidth + layoutWeight, layoutWeight)
        val innerPolicy = a0.a0_2.a(arrangement, eh.i_2.T, composer, 0)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.n()
        val innerModifier = jm.b_2.T(composer, paddedModifier)
        if (!hasApplier) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        sb.a.K1(composer, innerPolicy, setMeasurePolicy)
        sb.a.K1(composer, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.N() != innerKeyHash) {
            l0.i_2.y(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        sb.a.K1(composer, innerModifier, setModifier)
        composerImpl.Y(1818229957)
        // The languages are read from screenHeaderText's value cast to LanguageSelectionState. A
        // value of any other type fails the cast before any row is emitted.
        val languageList = (screenHeaderText.value as h8.LanguageSelectionState).languages as List<LocaleData>
        for (locale in languageList) {
            // A row is selected when the string in clickableBlock equals its code. An empty list
            // emits no rows, and only the spacer and button follow.
            val isSelected = (clickableBlock.value as String) == locale.code
            composerImpl.Y(-1001803194)
            val changed = composerImpl.g(clickableBlock)
            var onClick = composerImpl.N()
            // Inside the loop, each row gets a StateUpdateLambda over clickableBlock, variant 8.
            // It is rebuilt only when g reports a change or N() returns qh.i0_2.x.
            if (changed || onClick === qh.i0_2.x) {
                onClick = i0.StateUpdateLambda(clickableBlock, 8)
                composerImpl.i0(onClick)
            }
            val onLocaleClick = onClick as (String) -> Unit
            composerImpl.s(false)
            app.category.ui.SettingsSectionLambda.LocaleRow(locale, isSelected, onLocaleClick, composer, LocaleData.`$stable`)
        }
        val selectedLanguage: v0.l3_2 = clickableBlock
        composerImpl.s(false)
        androidx.compose.foundation.layout.a.f(a0.c0_2.a(h1.k_2.b, 1.0f), composer)
        val saveAndRestartLabel = y6.c_2.b(R.string.saveAndRestart, composer, 0)
        val buttonModifier = androidx.compose.foundation.layout.d_2.f(h1.k_2.b)
        // isDirty is true when the chosen code differs from currentLocale.code, so picking the
        // current language again makes it false.
        val isDirty = !((selectedLanguage.value as String) == (screenHeaderText.value as h8.LanguageSelectionState).currentLocale.code)
        val textSize = kotlin.jvm.internal.k_2.W0(16)
        composerImpl.Y(1818258685)
        // The non-short-circuit or makes both g calls run on every pass, even when the first
        // already reports a change.
        val changedSave = composerImpl.g(onNavigateBack) or composerImpl.g(selectedLanguage)
        var onSave = composerImpl.N()
        if (changedSave || onSave === qh.i0_2.x) {
            onSave = app.downloads.ui.CallbackLambda(4, onNavigateBack, selectedLanguage)
            composerImpl.i0(onSave)
        }
        val onSaveClick = onSave as () -> Unit
        composerImpl.s(false)
        // saveButton receives the label, buttonModifier, isDirty, the size built from 16, the
        // fixed tag string and onSaveClick.
        app.category.ui.SettingsSectionLambda.saveButton(
            saveAndRestartLabel, buttonModifier, isDirty, false, false, null, null, null, null, textSize,
            "language_selection_screen_save_and_restart", onSaveClick, composer, 805334064, 6, 480
        )
        // The two s(true) calls match the two c0 calls in this body.
        composerImpl.s(true)
        composerImpl.s(true)
    }

    private fun renderContent4(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as v0.o_2
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val channelList = firstArg as List<*>
        val pageState = secondArg as PagerState
        val onChannelSelected = thirdArg as () -> Unit
        val coroutineScope = fourthArg as aj.f0_2
        // One tab is emitted per element, and each element must be a Channel or the cast throws.
        // isCompact runs for every tab, so the height is 180 only for widths from 905 to 1439 dp
        // and 80 for all others.
        channelList.forEachIndexed { index, item ->
            val channel = item as Channel
            val modifier = androidx.compose.foundation.layout.d_2.c(h1.k_2.b)
            val tabSpacing = app.systemui.Dimens.tabSpacing
            val composerImpl = composer as v0.o_2
            composerImpl.Y(2127061230)
            val heightDp = if (isCompact(composerImpl)) 80f else 180f
            composerImpl.s(false)
            val sizedModifier = androidx.compose.foundation.layout.d_2.r(modifier, heightDp)
            // The tab at pageState.currentPage gets the theme primary colour, and all others get
            // surface. Each choice sits in its own Y call and s(false).
            val backgroundModifier = if (index == pageState.currentPage) {
                composerImpl.Y(1685882742)
                val selectedBackground = androidx.compose.foundation.a.f(h1.k_2.b, g2.AppTheme.colors(composerImpl).primary())
                composerImpl.s(false)
                selectedBackground
            } else {
                composerImpl.Y(1686071346)
                val defaultBackground = androidx.compose.foundation.a.f(h1.k_2.b, g2.AppTheme.colors(composerImpl).surface())
                composerImpl.s(false)
                defaultBackground
            }
            val tabModifier = sizedModifier.then(backgroundModifier)
            val isSelected = index == pageState.currentPage
            val logoSize = o1.v_2.h
            // isSelected repeats the index comparison used for the background. TabClickLambda
            // captures the index, pageState, onChannelSelected and coroutineScope for this tab.
            n0.d8_2.a(
                isSelected, app.ui.screens.TabClickLambda(index, pageState, onChannelSelected, coroutineScope), tabModifier, false,
                null, d1.c_2.c(1092514612, app.channel.pager.ChannelLogo(channel), composer), null, logoSize, logoSize, composer,
                113442816, 88
            )
        }
    }

    private fun renderContent5(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val composerImpl = composer as v0.o_2
            if (composerImpl.D()) {
                composerImpl.S()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.d_2.f(h1.k_2.b)
        val m = 8f
        // The same 8f value and a.r call shape are used again for the search field below.
        val paddedModifier = androidx.compose.foundation.layout.a.r(modifier, m, 0.0f, 2)
        val searchBar = firstArg as qg.g_2
        val searchQuery = secondArg as m1.m_2
        val onClearSearch = thirdArg as () -> Unit
        val resultsCount = fourthArg as v0.l3_2
        val columnPolicy = a0.a0_2.a(a0.o_2.c, eh.i_2.T, composer, 0)
        val composerImpl = composer as v0.o_2
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = jm.b_2.T(composer, paddedModifier)
        val nodeFactory = f2.f_2.b
        if (composerImpl.a_2 !is v0.e_2) {
            sb.a.d1()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.l0()
        }
        sb.a.K1(composer, columnPolicy, f2.f_2.f)
        sb.a.K1(composer, localMap, f2.f_2.e)
        val setKeyHash = f2.f_2.i
        if (composerImpl.O || composerImpl.N() != keyHash) {
            l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        sb.a.K1(composer, materializedModifier, f2.f_2.c)
        // ContentBar receives the theme surface colour and a ClickActionLambda wrapping
        // onClearSearch, variant 6, plus two fixed composables from SearchSingletons.
        app.cast.compose.AppBars.ContentBar(
            null, g2.AppTheme.colors(composer).surface(), 0L,
            d1.c_2.c(185575515, app.ui.player.ClickActionLambda(onClearSearch, 6), composer),
            app.search.SearchSingletons.navigationContent, app.search.SearchSingletons.actionContent, 0.0f, composer, 224256, 69
        )
        val fieldModifier = androidx.compose.foundation.layout.a.r(androidx.compose.foundation.layout.d_2.f(h1.k_2.b), m, 0.0f, 2)
        // The field text comes from resultsCount through currentViewState, while searchQuery is
        // passed to SearchField as it is.
        val queryValue = app.search.SearchScreenKt.currentViewState(resultsCount).queryText
        val searchHint = y6.c_2.b(R.string.search, composer, 0)
        composerImpl.Y(858570151)
        val changed = composerImpl.g(searchBar)
        var onQueryChange = composerImpl.N()
        // ActionCallbackAdapter over searchBar, variant 18, is rebuilt and stored only when g
        // reports searchBar as changed or N() returns qh.i0_2.x.
        if (changed || onQueryChange === qh.i0_2.x) {
            onQueryChange = app.bootstrap.ActionCallbackAdapter(searchBar, 18)
            composerImpl.i0(onQueryChange)
        }
        val currentClear = onQueryChange as (Any?) -> Unit
        composerImpl.s(false)
        ag.CommonComposables.SearchField(queryValue, currentClear, searchQuery, searchHint, fieldModifier, null, composer, 24960, 32)
        // This s(true) matches the single c0 in this body.
        composerImpl.s(true)
    }

    // Narrow and very wide screens count as compact; only 905 to 1439 dp widths do not
    private fun isCompact(composer: v0.o_2): Boolean {
        val width = (composer.l(AndroidCompositionLocals_androidKt.a_2) as Configuration).screenWidthDp
        // A width that falls outside every listed range, such as 1440 or a negative value, goes to
        // else and counts as compact.
        val result = when (width) {
            in 0..599 -> true
            in 600..904 -> true
            in 905..1239 -> false
            in 1240..1439 -> false
            else -> true
        }
        return result
    }
}
