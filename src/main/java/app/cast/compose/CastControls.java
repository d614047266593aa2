/*
 * Draws the Cast app-bar controls in Compose: a three-slot bar, a titled variant and a padded text
 * button. Each function records a 3-bit change group per parameter in dirty, uses those flags to
 * decide whether to skip, fills in omitted parameters, renders, and then stores a recompose object
 * when w() returns a scope. castTitledControlBar puts its title row into the leading slot of
 * castControlBarWithDefaults, which fills its own defaults and hands everything to castControlBar;
 * castControlBar passes its slots, inside a ControlBarContent, to ym.f_2.w. Bit i of defaults
 * marks parameter i as omitted.
 */
package app.cast.compose;

import g2.z0_2;

import h1.Modifier;

import jg.Function2;
import jg.Function3;

import app.ui.screens.w3_2;

import app.navigation.DelegatingComposable;

import app.compose2.Composer;
import app.compose2.v1_2;

public abstract class CastControls {

    public static final float buttonSize;

    static {
        buttonSize = 56;
        // The two values passed below are 16 - 4 = 12 and 72 - 4 = 68.
        float inset = 4;
        h1.k_2 companion = h1.k_2.b;
        androidx.compose.foundation.layout.d_2.r(companion, 16 - inset);
        androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.layout.d_2.c(companion), 72 - inset);
    }

    /**
     * Group k of the flags is 0xe shifted left by 3k: modifier in 0xe, background in 0x70, content
     * color in 0x380, and so on up to elevation in 0x380000.
     */
    public static final void castControlBar(Modifier modifier, long backgroundColor, long contentColor, Function3 leadingContent,
            Function3 centerContent, Function3 trailingContent, float elevation, Composer composer, int changed, int defaults) {
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.a0(-2083379265);
        // Change flags per parameter, as the compose compiler lays them out.
        int modifierDefault = defaults & 1;
        int dirty;
        // For an omitted modifier, the group is forced to 6 without asking the composer.
        // Otherwise, when the caller left the group at 0, g(modifier) picks 4 or 2; for example,
        // changed 0 with g true gives dirty 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int backgroundDefault = defaults & 2;
        if (backgroundDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(backgroundColor) ? 32 : 16;
        }
        // Content color differs from the other groups: when omitted, f() is never asked and the
        // group gets 128, the same flags as an f() answer of false, rather than a fixed all-set
        // pattern.
        if ((changed & 0x380) == 0) {
            int contentColorFlags;
            if ((defaults & 4) == 0 && composerImpl.f(contentColor)) {
                contentColorFlags = 256;
            } else {
                contentColorFlags = 128;
            }
            dirty |= contentColorFlags;
        }
        int leadingDefault = defaults & 8;
        Function3 leading;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
            leading = leadingContent;
        } else if ((changed & 0x1c00) == 0) {
            leading = leadingContent;
            dirty |= composerImpl.i(leadingContent) ? 2048 : 1024;
        } else {
            leading = leadingContent;
        }
        int centerDefault = defaults & 0x10;
        Function3 center;
        if (centerDefault != 0) {
            dirty |= 0x6000;
            center = centerContent;
        } else if ((0xe000 & changed) == 0) {
            center = centerContent;
            dirty |= composerImpl.i(centerContent) ? 16384 : 8192;
        } else {
            center = centerContent;
        }
        int trailingDefault = defaults & 0x20;
        Function3 trailing;
        if (trailingDefault != 0) {
            dirty |= 0x30000;
            trailing = trailingContent;
        } else {
            trailing = trailingContent;
            if ((changed & 0x70000) == 0) {
                dirty |= composerImpl.i(trailingContent) ? 131072 : 65536;
            }
        }
        int elevationDefault = defaults & 0x40;
        if (elevationDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.d(elevation) ? 1048576 : 524288;
        }
        Modifier resolvedModifier;
        // The skip path keeps every argument as passed, with defaults unresolved, and those raw
        // values are what the recompose object captures below.
        if ((dirty & 0x2db6db) == 599186 && composerImpl.D()) {
            composerImpl.S();
            resolvedModifier = modifier;
        } else {
            composerImpl.U();
            // When bit 0 of changed is set and C() is false, defaults stay unresolved and only an
            // omitted content color's group is cleared. Otherwise each omitted parameter is
            // filled: the modifier with h1.k_2.b, the background with o1.v_2.h, the content color
            // from z0_2.s(composer).g(), the slots with ninthLambda to eleventhLambda, and
            // elevation with 0.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.S();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = h1.k_2.b;
                } else {
                    resolvedModifier = modifier;
                }
                if (backgroundDefault != 0) {
                    backgroundColor = o1.v_2.h;
                }
                if ((defaults & 4) != 0) {
                    contentColor = z0_2.s(composerImpl).g();
                    dirty &= ~0x380;
                }
                if (leadingDefault != 0) {
                    leading = CastControlLambdas.ninthLambda;
                }
                if (centerDefault != 0) {
                    center = CastControlLambdas.tenthLambda;
                }
                if (trailingDefault != 0) {
                    trailing = CastControlLambdas.eleventhLambda;
                }
                if (elevationDefault != 0) {
                    elevation = 0;
                }
            }
            composerImpl.t();
            // The three resolved slots go into ControlBarContent, which becomes the content
            // argument of ym.f_2.w.
            d1.b_2 content = d1.c_2.c(685625091, new ControlBarContent(leading, center, trailing, 1), composerImpl);
            // Shifting realigns the groups to the callee's argument positions. Background (0x70)
            // and content color (0x380) shifted left by 3 land in 0x380 and 0x1c00, matching
            // arguments 2 and 3. Elevation (0x380000) shifted right by 3 lands in 0x70000,
            // argument 5. The fixed 0x180000 sits in the content argument's group.
            int shifted = dirty << 3;
            ym.f_2.w(resolvedModifier, null, backgroundColor, contentColor, null, elevation, content, composerImpl,
                    dirty & 0xe | 0x180000 | shifted & 0x380 | shifted & 0x1c00 | dirty >> 3 & 0x70000, 18);
        }
        v1_2 scope = composerImpl.w();
        if (scope != null) {
            // Captures the original changed and defaults rather than dirty, with 0 as the last
            // argument; castControlBarWithDefaults passes 1.
            scope.d = new ControlBarRecompose(resolvedModifier, backgroundColor, contentColor, leading, center, trailing, elevation, changed, defaults, 0);
        }
    }

    public static final void castTextButton(jg.a onClick, Composer composer, int changed) {
        ig.a.w(onClick, "onClick");
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.a0(2030796141);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only onClick has a group. With changed 0, i(onClick) false gives dirty 2, and 2 & 0xb ==
        // 2 allows the skip when D() holds; true gives 4, and 4 & 0xb == 0, so the button is
        // drawn.
        if ((dirty & 0xb) == 2 && composerImpl.D()) {
            composerImpl.S();
        } else {
            h1.k_2 companion = h1.k_2.b;
            float horizontalPadding = 16;
            // Builds the modifier from companion with 16, 0, 16, 0 and shows fifthLambda as the
            // content; onClick's group is forwarded along with the fixed bits 0x6030.
            w3_2.a(onClick, androidx.compose.foundation.layout.a.t(companion, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10), false, null,
                    CastControlLambdas.fifthLambda, composerImpl, dirty & 0xe | 0x6030, 12);
        }
        v1_2 scope = composerImpl.w();
        if (scope != null) {
            scope.d = new DelegatingComposable(changed, 5, onClick);
        }
    }

    /**
     * Nine parameters get groups. Title color uses the ninth group, 0xe000000, and takes its
     * default from z0_2.s(composer).g(), as content color does.
     */
    public static final void castTitledControlBar(Modifier modifier, long backgroundColor, long contentColor, Function2 leadingIcon, String title,
            Function2 trailingIcon, Function3 actions, float elevation, long titleColor, Composer composer, int changed, int defaults) {
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.a0(419072150);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int backgroundDefault = defaults & 2;
        if (backgroundDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(backgroundColor) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int contentColorFlags;
            if ((defaults & 4) == 0 && composerImpl.f(contentColor)) {
                contentColorFlags = 256;
            } else {
                contentColorFlags = 128;
            }
            dirty |= contentColorFlags;
        }
        int leadingDefault = defaults & 8;
        Function2 leadingSlot;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
            leadingSlot = leadingIcon;
        } else if ((changed & 0x1c00) == 0) {
            leadingSlot = leadingIcon;
            dirty |= composerImpl.i(leadingIcon) ? 2048 : 1024;
        } else {
            leadingSlot = leadingIcon;
        }
        int titleDefault = defaults & 0x10;
        String titleText;
        if (titleDefault != 0) {
            dirty |= 0x6000;
            titleText = title;
        } else if ((0xe000 & changed) == 0) {
            titleText = title;
            dirty |= composerImpl.g(title) ? 16384 : 8192;
        } else {
            titleText = title;
        }
        int trailingDefault = defaults & 0x20;
        if (trailingDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.i(trailingIcon) ? 131072 : 65536;
        }
        int actionsDefault = defaults & 0x40;
        if (actionsDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.i(actions) ? 1048576 : 524288;
        }
        int elevationDefault = defaults & 0x80;
        if (elevationDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.d(elevation) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            // Like content color, an omitted title color gets 33554432 without asking f().
            dirty |= (defaults & 0x100) == 0 && composerImpl.f(titleColor) ? 67108864 : 33554432;
        }
        Modifier resolvedModifier;
        Function3 actionsSlot;
        Function2 trailingSlot;
        if ((dirty & 0xb6db6db) == 38347922 && composerImpl.D()) {
            composerImpl.S();
            resolvedModifier = modifier;
            actionsSlot = actions;
            trailingSlot = trailingIcon;
        } else {
            composerImpl.U();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.S();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears exactly the title color group 0x0e000000, as ~0x380 does
                    // for content color.
                    dirty &= 0xf1ffffff;
                }
                resolvedModifier = modifier;
                trailingSlot = trailingIcon;
                actionsSlot = actions;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = h1.k_2.b;
                } else {
                    resolvedModifier = modifier;
                }
                if (backgroundDefault != 0) {
                    backgroundColor = o1.v_2.h;
                }
                if ((defaults & 4) != 0) {
                    contentColor = z0_2.s(composerImpl).g();
                    dirty &= ~0x380;
                }
                // An omitted leading icon, title or trailing icon becomes null rather than a
                // placeholder lambda; only omitted actions get one,
                // CastControlLambdas.firstLambda.
                trailingSlot = null;
                if (leadingDefault != 0) {
                    leadingSlot = null;
                }
                if (titleDefault != 0) {
                    titleText = null;
                }
                if (trailingDefault == 0) {
                    trailingSlot = trailingIcon;
                }
                if (actionsDefault != 0) {
                    actionsSlot = CastControlLambdas.firstLambda;
                } else {
                    actionsSlot = actions;
                }
                if (elevationDefault != 0) {
                    elevation = 0;
                }
                if ((defaults & 0x100) != 0) {
                    titleColor = z0_2.s(composerImpl).g();
                    dirty &= 0xf1ffffff;
                }
            }
            composerImpl.t();
            // TitleContent bundles the title text, both icons and the title color into one lambda
            // that fills the leading slot of the bar below.
            d1.b_2 titleContent = d1.c_2.c(-304951193, new TitleContent(titleText, leadingSlot, trailingSlot, titleColor), composerImpl);
            // Actions (0x380000) shifted right by 3 become 0x70000, the trailing slot, and
            // elevation (0x1c00000) becomes 0x380000. Modifier, background and content color keep
            // their groups, and the leading slot gets the fixed 0xc00. Defaults 16 marks the null
            // center as omitted, so castControlBarWithDefaults substitutes thirdLambda for it.
            int shifted = dirty >> 3;
            castControlBarWithDefaults(resolvedModifier, backgroundColor, contentColor, titleContent, null, actionsSlot, elevation, composerImpl,
                    shifted & 0x380000 | (dirty & 0x380 | (dirty & 0xe | 0xc00 | dirty & 0x70) | shifted & 0x70000), 16);
        }
        v1_2 scope = composerImpl.w();
        if (scope != null) {
            scope.d = new TitledControlBarRecompose(resolvedModifier, backgroundColor, contentColor, leadingSlot, titleText, trailingSlot, actionsSlot,
                    elevation, titleColor, changed, defaults);
        }
    }

    /**
     * Handles flags exactly as castControlBar does, but fills omitted slots with secondLambda,
     * thirdLambda and fourthLambda before forwarding to castControlBar.
     */
    public static final void castControlBarWithDefaults(Modifier modifier, long backgroundColor, long contentColor, Function3 leadingContent,
            Function3 centerContent, Function3 trailingContent, float elevation, Composer composer, int changed, int defaults) {
        v0.o_2 composerImpl = (v0.o_2) composer;
        composerImpl.a0(1504449526);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int backgroundDefault = defaults & 2;
        if (backgroundDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(backgroundColor) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int contentColorFlags;
            if ((defaults & 4) == 0 && composerImpl.f(contentColor)) {
                contentColorFlags = 256;
            } else {
                contentColorFlags = 128;
            }
            dirty |= contentColorFlags;
        }
        int leadingDefault = defaults & 8;
        Function3 leading;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
            leading = leadingContent;
        } else if ((changed & 0x1c00) == 0) {
            leading = leadingContent;
            dirty |= composerImpl.i(leadingContent) ? 2048 : 1024;
        } else {
            leading = leadingContent;
        }
        int centerDefault = defaults & 0x10;
        Function3 center;
        if (centerDefault != 0) {
            dirty |= 0x6000;
            center = centerContent;
        } else if ((changed & 0xe000) == 0) {
            center = centerContent;
            dirty |= composerImpl.i(centerContent) ? 16384 : 8192;
        } else {
            center = centerContent;
        }
        int trailingDefault = defaults & 0x20;
        Function3 trailing;
        if (trailingDefault != 0) {
            dirty |= 0x30000;
            trailing = trailingContent;
        } else {
            trailing = trailingContent;
            if ((changed & 0x70000) == 0) {
                dirty |= composerImpl.i(trailingContent) ? 131072 : 65536;
            }
        }
        int elevationDefault = defaults & 0x40;
        if (elevationDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.d(elevation) ? 1048576 : 524288;
        }
        Modifier resolvedModifier;
        if ((dirty & 0x2db6db) == 599186 && composerImpl.D()) {
            composerImpl.S();
            resolvedModifier = modifier;
        } else {
            composerImpl.U();
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.S();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = h1.k_2.b;
                } else {
                    resolvedModifier = modifier;
                }
                if (backgroundDefault != 0) {
                    backgroundColor = o1.v_2.h;
                }
                if ((defaults & 4) != 0) {
                    contentColor = z0_2.s(composerImpl).g();
                    dirty &= ~0x380;
                }
                if (leadingDefault != 0) {
                    leading = CastControlLambdas.secondLambda;
                }
                if (centerDefault != 0) {
                    center = CastControlLambdas.thirdLambda;
                }
                if (trailingDefault != 0) {
                    trailing = CastControlLambdas.fourthLambda;
                }
                if (elevationDefault != 0) {
                    elevation = 0;
                }
            }
            composerImpl.t();
            // Every group is passed at its own position and defaults is 0, so castControlBar fills
            // nothing further. No group mask includes bit 0, so the callee never takes its
            // (changed & 1) branch.
            castControlBar(resolvedModifier, backgroundColor, contentColor, leading, center, trailing, elevation, composerImpl,
                    dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | dirty & 0x70000 | dirty & 0x380000, 0);
        }
        v1_2 scope = composerImpl.w();
        if (scope != null) {
            // Same recompose class as in castControlBar, distinguished by a last argument of 1.
            scope.d = new ControlBarRecompose(resolvedModifier, backgroundColor, contentColor, leading, center, trailing, elevation, changed, defaults, 1);
        }
    }
}
