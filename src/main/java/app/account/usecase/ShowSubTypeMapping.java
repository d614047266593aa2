/*
 * When the class loads, builds a table indexed by ShowSubType ordinal that maps TV_SHOW to 1 and
 * SERIES to 2.
 */
package app.account.usecase;

import app1001.common.domain.model.ShowSubType;

public abstract class ShowSubTypeMapping {

    // Ordinal lookup table used by switches over ShowSubType.
    public static final int[] $SwitchMap$app1001$common$domain$model$ShowSubType;

    static {
        // The table is sized to every constant, and unmapped ones stay 0.
        int[] mapping = new int[ShowSubType.values().length];
        // A NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 and class
        // loading does not fail.
        try {
            mapping[ShowSubType.TV_SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ShowSubType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app1001$common$domain$model$ShowSubType = mapping;
    }
}
