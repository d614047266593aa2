/*
 * Builds lookup tables, filled once during class initialization, that map a ContentProviderType or
 * EligibilityStatus ordinal to a small case number.
 */
package app.home.viewmodel;

import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.EligibilityStatus;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$isp$ContentProviderType;
    public static final int[] $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus;

    static {
        // Sized by values().length, so every constant has a slot and unmapped constants keep 0.
        // For example, OSN maps to 1, TOD to 2 and any other provider to 0.
        int[] providerMap = new int[ContentProviderType.values().length];
        try {
            providerMap[ContentProviderType.OSN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providerMap[ContentProviderType.TOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$isp$ContentProviderType = providerMap;
        int[] eligibilityMap = new int[EligibilityStatus.values().length];
        try {
            eligibilityMap[EligibilityStatus.ELIGIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eligibilityMap[EligibilityStatus.NOT_ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus = eligibilityMap;
    }
}
