package host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's Google Play services: a Robolectric shadow of the Play services availability check, which
 * otherwise fails (no Play services package on the host). While {@link #installed}, the device has
 * Play services, as a phone with them does; its Cast module is the stand-in in stubs/sdk
 * (CastDynamiteModuleImpl). Used with
 * {@code @Config(shadows = StandInPlayServices.class, instrumentedPackages = "com.google.android.gms.common.GooglePlayServicesUtilLight")}.
 */
@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class StandInPlayServices {
    public static volatile boolean installed;

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return installed ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
