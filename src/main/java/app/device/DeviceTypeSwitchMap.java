/*
 * Builds, once at class load, an int table indexed by DeviceType ordinal in which Tv maps to 1 and
 * every other constant stays 0.
 */
package app.device;

import app1001.common.domain.model.device.DeviceType;

// Ordinal lookup table used by switches over DeviceType
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$app1001$common$domain$model$device$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            // If Tv is absent from DeviceType at runtime, the NoSuchFieldError is dropped and the
            // table is still built.
            map[DeviceType.Tv.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$device$DeviceType = map;
    }
}
