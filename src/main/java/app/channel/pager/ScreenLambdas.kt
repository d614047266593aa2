/*
 * Each instance acts as one function object chosen by its index: the two-argument invoke either
 * builds a text key from a position and a Program (index 3) or treats its arguments as a Composer
 * and a flag number and composes whatever the when over index selects. The companion holds
 * ready-made instances for some indices, and branches 6, 7, 8, 11, 13, 21 and 25 have no named
 * instance there. Branches mostly feed string resources, drawables, theme colours and shared
 * callback objects such as ActionLambda or CastControlLambdas into shared composables, and an
 * instance keeps no state beyond its index.
 */
package app.channel.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.GlobalFeature
import app1001.common.domain.model.cms.Header
import app1001.common.domain.model.cms.InfoPopup
import app1001.common.domain.model.cms.Items
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.Plans
import app1001.common.domain.model.cms.SubscriptionOptions
import app.player.ui.ContentLambdas
import theme.AppTheme
import app.systemui.Colors
import app.cast.compose.CastControls
import app.cast.compose.CastControlLambdas
import app.cast.compose.CastSecondaryLambdas
import app.cast.coroutine.ActionLambda
import app.subscription.ui2.LocalErrorLambda
import app.ui.compose.ComposeHelpersKt
import app.ui.modifier.ModifierLambdas
import app.ui.options.OptionComposables
import app.subscription.ui.SubscriptionViewState
import com.google.accompanist.placeholder.material.placeholder
import app.ui.screens.h5_2
import app.ui.screens.t9_2
import app.ui.screens.z3_2
import app.ui.x2_2
import tv.app1001.android.R

// Index-dispatched lambdas shared by several screens; index 3 formats a program key, the rest draw content.
class ScreenLambdas(private val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Each constant is a single instance created with the class, so screens pass the same function
     * object on every call; what an instance draws is decided solely by the when branch that
     * matches its number.
     */
    companion object {
        @JvmField val PlaceholderBlock = ScreenLambdas(0)
        @JvmField val PlaceholderChip = ScreenLambdas(1)
        @JvmField val PlaceholderLabel = ScreenLambdas(2)
        /**
         * This is the only constant whose two-argument call returns a String rather than Unit.
         */
        @JvmField val ProgramKeyFormatter = ScreenLambdas(3)
        @JvmField val CloseIcon = ScreenLambdas(4)
        @JvmField val UnavailableText = ScreenLambdas(5)
        @JvmField val VoucherPlaceholderText = ScreenLambdas(9)
        @JvmField val VoucherIcon = ScreenLambdas(10)
        @JvmField val CloseIconButton = ScreenLambdas(12)
        @JvmField val EmptyContent = ScreenLambdas(14)
        @JvmField val ProgressIndicator = ScreenLambdas(15)
        @JvmField val LoaderDialog = ScreenLambdas(16)
        @JvmField val DetailsEmpty = ScreenLambdas(17)
        @JvmField val NoopContent = ScreenLambdas(18)
        @JvmField val EmptyHeader = ScreenLambdas(19)
        @JvmField val BackButton = ScreenLambdas(20)
        @JvmField val AnimatedBarPlaceholder = ScreenLambdas(22)
        @JvmField val ClearIcon = ScreenLambdas(23)
        @JvmField val SearchIcon = ScreenLambdas(24)
        @JvmField val CloseIconSmall = ScreenLambdas(26)
        @JvmField val DownloadDescriptionText = ScreenLambdas(27)
        @JvmField val DownloadDescription = ScreenLambdas(28)
    }

    /**
     * Arguments are cast without checks, so a caller passing the wrong types gets a
     * ClassCastException: index 3 needs a number and a Program, every other index needs a Composer
     * and a number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (index == 3) {
            // Joins channel id, program id and position with plus signs; for example position 2
            // with channel id c7 and program id p9 gives c7+p9+2.
            return "${(p2 as Program).channelId}+${p2.id}+${(p1 as Number).toInt()}"
        }
        // Unit is returned so the call fits the (Any?, Any?) -> Any? shape that screens expect.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, i: Int) {
        // Indices with no branch of their own, including 3 and any number above 28, fall through
        // to the else branch and open the download options dialog.
        when (this.index) {
            0 -> {
                // Each of the three placeholder branches is drawn with the accompanist placeholder
                // always visible (true), painted in the colour returned by
                // AppTheme.colors(composer).d().
                a0.s_2.a(
                    androidx.compose.foundation.layout.d_2.c.placeholder(
                        true,
                        AppTheme.colors(composer).d(),
                        h0.g_2.a(0)
                    ),
                    composer,
                    0
                )
            }
            1 -> {
                // Branches 1 and 2 differ only in the first number passed to d_2.o, 65 versus 35.
                a0.s_2.a(
                    androidx.compose.foundation.layout.d_2.o(Modifier, 65f, 16f).placeholder(
                        true,
                        AppTheme.colors(composer).d(),
                        h0.g_2.a(0)
                    ),
                    composer,
                    0
                )
            }
            2 -> {
                a0.s_2.a(
                    androidx.compose.foundation.layout.d_2.o(Modifier, 35f, 16f).placeholder(
                        true,
                        AppTheme.colors(composer).d(),
                        h0.g_2.a(0)
                    ),
                    composer,
                    0
                )
            }
            4 -> {
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "",
                    null,
                    o1.v_2.i,
                    composer,
                    3128,
                    4
                )
            }
            5 -> {
                t9_2.b(
                    y6.c_2.b(R.string.contentDetailUnavailable, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            6 -> {
                // Branch 6 builds preview data: a header of literal texts, three identical feature
                // items, and plans taken from ComposeHelpersKt.previewOptions().
                val header = Header("description", "subtitle", "title")
                val features = qg.i0_2.h1(
                    arrayOf(
                        Items("Get Early Access, Be the First to watch", null),
                        Items("Get Early Access, Be the First to watch", null),
                        Items("Get Early Access, Be the First to watch", null)
                    )
                )
                val options = SubscriptionOptions(
                    header = header,
                    plans = Plans(ComposeHelpersKt.previewOptions(), "title"),
                    feature = GlobalFeature(features)
                )
                ComposeHelpersKt.SubscriptionScreen(
                    ActionLambda.SubscriptionPrimary,
                    SubscriptionViewState(options, 1040382),
                    ContentLambdas.OptionSelected,
                    ActionLambda.SubscriptionSecondary,
                    composer,
                    3526
                )
            }
            7 -> {
                val firstOption = xf.u_2.s2(ComposeHelpersKt.previewOptions()) as Option
                val stable = Option.`$stable`
                // The same option fills both the first and second slots, and Option.$stable
                // appears once unshifted and once shifted left by three bits, one copy for each of
                // those two arguments in the flag word.
                ComposeHelpersKt.SubscriptionOptionItem(
                    firstOption,
                    firstOption,
                    "",
                    ContentLambdas.OptionClick,
                    composer,
                    stable or 0xd80 or (stable shl 3)
                )
            }
            8 -> {
                // Branch 8 shows a single feature item whose info popup is built from literal key
                // strings.
                ComposeHelpersKt.FeatureItem(
                    Items(
                        "Get Early Access, Be the First to watch",
                        InfoPopup(
                            "osnStarzPlayRotanaContentTitle",
                            "osnStarzPlayRotanaContentBody",
                            "osnStarzPlayRotanaContentButton"
                        )
                    ),
                    composer,
                    Items.`$stable`
                )
            }
            9 -> {
                x2_2.a(
                    y6.c_2.b(R.string.voucherPlaceHolder, composer, 0),
                    null, o1.v_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 384, 0, 131066
                )
            }
            10 -> {
                z3_2.a(
                    ym.f_2.X1(R.drawable.ic_voucher, composer, 0),
                    "voucher icon",
                    null,
                    AppTheme.colors(composer).j(),
                    composer,
                    56,
                    4
                )
            }
            11 -> {
                // Branch 11 draws an option button of the subscription type, wired to the shared
                // ActionLambda.OptionButtonClick callback.
                OptionComposables.OptionButton(
                    Modifier,
                    OptionType.subscription,
                    ActionLambda.OptionButtonClick,
                    composer,
                    438
                )
            }
            12 -> {
                // Branches 12, 24 and 28 pass identical arguments (close drawable, close_icon, 24f
                // modifier, theme colour f()), but only this one calls s0.w_2.a; the other two
                // call z3_2.a.
                s0.w_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close_icon",
                    androidx.compose.foundation.layout.d_2.n(Modifier, 24f),
                    AppTheme.colors(composer).f(),
                    composer,
                    440,
                    0
                )
            }
            13 -> {
                // The literal true is passed first, so this branch always composes the warning
                // dialog with the shared dismiss callback.
                ComposeHelpersKt.DownloadWarningDialog(
                    true,
                    ActionLambda.WarningDismiss,
                    composer,
                    54
                )
            }
            // Index 14, like 17, 18 and 19 below, composes nothing.
            14 -> {}
            15 -> {
                h5_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            }
            16 -> {
                // The loaderDialog string is combined with the 128f modifier through k_2.K1, and
                // the dialog's inner content is supplied by CastSecondaryLambdas.LoaderContent.
                ym.f_2.w(
                    kotlin.jvm.internal.k_2.K1(androidx.compose.foundation.layout.d_2.n(Modifier, 128f), "loaderDialog"),
                    null,
                    o1.v_2.h,
                    AppTheme.colors(composer).c(),
                    null,
                    0.0f,
                    CastSecondaryLambdas.LoaderContent,
                    composer,
                    1573248,
                    50
                )
            }
            17, 18, 19 -> {}
            20 -> {
                // The back icon's content description comes from the back string resource, and its
                // modifier is passed through jm.b_2.B together with
                // ModifierLambdas.BackIconTransform.
                z3_2.a(
                    ym.f_2.X1(R.drawable.ic_back, composer, 0),
                    y6.c_2.b(R.string.back, composer, 0),
                    jm.b_2.B(
                        androidx.compose.foundation.layout.d_2.n(Modifier, 24f),
                        ModifierLambdas.BackIconTransform
                    ),
                    o1.v_2.e,
                    composer,
                    3464,
                    0
                )
            }
            21 -> {
                // Branch 21 draws the cast control bar with a null first argument and zero values,
                // wiring its subtitle, audio and language slots to CastControlLambdas.
                CastControls.ControlBar(
                    null,
                    0L,
                    0L,
                    CastControlLambdas.ShowSubtitleSettings,
                    CastControlLambdas.AudioClick,
                    CastControlLambdas.LanguageText,
                    0.0f,
                    composer,
                    224256,
                    71
                )
            }
            22 -> {
                // Index 22 draws the delete drawable, labelled with the clear string.
                z3_2.a(
                    ym.f_2.X1(R.drawable.delete, composer, 0),
                    y6.c_2.b(R.string.clear, composer, 0),
                    null,
                    o1.v_2.i,
                    composer,
                    3080,
                    4
                )
            }
            23 -> {
                // Unlike the other icon branches, this one passes a built vector to z3_2.b instead
                // of a drawable resource.
                z3_2.b(
                    // Builds the search vector once and caches it for later calls
                    jm.b_2.s ?: run {
                        val builder = u1.d_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = o1.y0_2(o1.v_2.b)
                        val path = u1.f_2()
                        path.j(15.5f, 14.0f)
                        path.g(-0.79f)
                        path.i(-0.28f, -0.27f)
                        path.d(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.d(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.k(3.0f, 5.91f, 3.0f, 9.5f)
                        path.k(5.91f, 16.0f, 9.5f, 16.0f)
                        path.e(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.i(0.27f, 0.28f)
                        path.o(0.79f)
                        path.i(5.0f, 4.99f)
                        path.h(20.49f, 19.0f)
                        path.i(-4.99f, -5.0f)
                        path.c()
                        path.j(9.5f, 14.0f)
                        path.d(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        path.k(7.01f, 5.0f, 9.5f, 5.0f)
                        path.k(14.0f, 7.01f, 14.0f, 9.5f)
                        path.k(11.99f, 14.0f, 9.5f, 14.0f)
                        path.c()
                        // The path data and fill are added to the builder only after both subpaths
                        // are closed; the result is then stored in jm.b_2.s, so any later call
                        // with that field non-null skips this block.
                        u1.d_2.c(builder, path.a, fill)
                        val searchIcon = builder.d()
                        jm.b_2.s = searchIcon
                        searchIcon
                    },
                    y6.c_2.b(R.string.search, composer, 0),
                    null,
                    Colors.toTint(AppTheme.colors(composer).g()),
                    composer,
                    0,
                    4
                )
            }
            24 -> {
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close_icon",
                    androidx.compose.foundation.layout.d_2.n(Modifier, 24f),
                    AppTheme.colors(composer).f(),
                    composer,
                    440,
                    0
                )
            }
            25 -> {
                // The three ActionLambda objects handle continue, open settings and dismiss; the
                // dialog is always requested as shown (true).
                ComposeHelpersKt.MobileDataDownloadDialog(
                    true,
                    ActionLambda.MobileDataContinue,
                    ActionLambda.MobileDataSettings,
                    ActionLambda.MobileDataDismiss,
                    composer,
                    3510
                )
            }
            26 -> {
                // Branches 26 and 27 differ only in the string resource, the mobile-data title
                // versus its description.
                t9_2.b(
                    y6.c_2.b(R.string.downloadOverMobileDataTitle, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            27 -> {
                t9_2.b(
                    y6.c_2.b(R.string.downloadOverMobileDataDescription, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            28 -> {
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close_icon",
                    androidx.compose.foundation.layout.d_2.n(Modifier, 24f),
                    AppTheme.colors(composer).f(),
                    composer,
                    440,
                    0
                )
            }
            else -> {
                // Reached by index 3 and by any index with no branch of its own; the options
                // dialog is always requested as shown and wired to the LocalErrorLambda stop-all,
                // dismiss and quality callbacks.
                ComposeHelpersKt.DownloadOptionsDialog(
                    true,
                    LocalErrorLambda.StopAll,
                    LocalErrorLambda.Dismiss,
                    LocalErrorLambda.QualitySelected,
                    composer,
                    3510
                )
            }
        }
    }
}
