/*
 * Maps each DeviceType ordinal to a switch case number: Mobile gets 1 and every other constant 0,
 * which a switch treats as its default.
 */
package app.bootstrap;

import app1001.common.domain.model.device.DeviceType;

public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$device$DeviceType;

    static {
        int[] mapping = new int[DeviceType.values().length];
        // NoSuchFieldError is caught so the table still loads if the runtime DeviceType lacks
        // Mobile.
        try {
            mapping[DeviceType.Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app1001$common$domain$model$device$DeviceType = mapping;
    }
}
