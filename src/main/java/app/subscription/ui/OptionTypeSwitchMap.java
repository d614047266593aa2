/*
 * Builds once a table sized to OptionType's constants, where subscription maps to 1, redeemVoucher
 * to 2 and every other ordinal to 0.
 */
package app.subscription.ui;

import app1001.common.domain.model.cms.OptionType;

// Ordinal lookup table used by switches over OptionType
public abstract class OptionTypeSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$OptionType;

    static {
        int[] map = new int[OptionType.values().length];
        try {
            // Each entry has its own try, so a constant missing at runtime drops only its own
            // NoSuchFieldError and the other entry is still filled.
            map[OptionType.subscription.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OptionType.redeemVoucher.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$OptionType = map;
    }
}
