/*
 * An immutable set of render settings. Window-style flag bits are computed once in the constructor
 * from focus, policy and clipping, and equality covers the five stored fields.
 */
package app.render;

import ui.RenderPolicy;

import util.HashHelper;

public final class RenderOptions {

    public final boolean isCritical;

    public final boolean isPersistent;

    public final boolean isVisible;

    public final int flags;

    public final boolean isSingle;

    /**
     * In the short form, mask bit 1 forces focusable to false, and bits 2, 4 and 8 turn on
     * isCritical, isPersistent and clipped; policy is always 1 and isVisible true. For example,
     * (true, 0) gives flags 262656 and isSingle true.
     */
    public RenderOptions(boolean focusable, int mask) {
        this((mask & 1) != 0 ? false : focusable, (mask & 2) != 0, (mask & 4) != 0, 1, true, (mask & 8) != 0);
    }

    public RenderOptions(boolean focusable, boolean isCritical, boolean isPersistent, int policy, boolean isVisible, boolean clipped) {
        RenderPolicy defaults = RenderDefaults.defaults;
        // window layout flags: watch outside touch, plus not focusable when requested
        int flagBits = !focusable ? 262152 : 262144;
        // Policy 2 adds 8192, and an unclipped layout adds 512. For example, not focusable with
        // policy 2 and clipped gives 262152 | 8192 = 270344.
        if (policy == 2) {
            flagBits |= 8192;
        }
        if (!clipped) {
            flagBits |= 512;
        }
        // Only policy 1 marks the options as single. focusable, policy and clipped are not stored
        // themselves, only through flags and isSingle.
        boolean single = policy == 1;
        this.flags = flagBits;
        this.isSingle = single;
        this.isCritical = isCritical;
        this.isPersistent = isPersistent;
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenderOptions)) {
            return false;
        }
        RenderOptions renderOptions = (RenderOptions) other;
        if (this.flags != renderOptions.flags || this.isSingle != renderOptions.isSingle || this.isCritical != renderOptions.isCritical || this.isPersistent != renderOptions.isPersistent || this.isVisible != renderOptions.isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = HashHelper.mixBoolean(
            this.isVisible,
            HashHelper.mixBoolean(
                this.isPersistent,
                HashHelper.mixBoolean(
                    this.isCritical,
                    HashHelper.mixBoolean(
                        this.isSingle,
                        this.flags * 31,
                        31
                    ),
                    31
                ),
                31
            ),
            31
        );
        // The last term is the constant Boolean.hashCode(false). It adds the same amount for every
        // instance, so only the five fields decide differences.
        return Boolean.hashCode(false) + i;
    }
}
