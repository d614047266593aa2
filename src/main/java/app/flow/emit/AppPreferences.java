/*
 * Exposes device and session string preferences from one Preferences DataStore as separate flows.
 * The static keys name each stored string, and the Set*Lambda update blocks write through those
 * same keys. For each preference, the constructor builds a TransformedFlow over the DataStore's
 * data with its own PreferenceValueMapper and wraps it in a FlowAdapter. Every flow starts from
 * the same getData stream, so each one receives the whole Preferences snapshot that the store
 * emits after any write.
 */
package app.flow.emit;

import kotlinx.coroutines.flow.Flow;
import app.flow.TransformedFlow;
import app.ui.screens.FlowAdapter;
import kotlin.jvm.internal.Intrinsics;
import mapping.PreferenceValueMapper;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;
import repository.DevicePreferencesStore;
import androidx.datastore.core.DataStore;

public final class AppPreferences implements DevicePreferencesStore {
    public final DataStore<Preferences> preferencesDataStore;

    public static final Preferences.Key<String> sessionUuidKey;
    public final FlowAdapter sessionUuidFlow;

    public static final Preferences.Key<String> deviceTypeKey;
    public final FlowAdapter deviceTypeFlow;

    public static final Preferences.Key<String> deviceOsVersionKey;
    public final FlowAdapter deviceOsVersionFlow;

    public static final Preferences.Key<String> appVersionKey;
    public final FlowAdapter appVersionFlow;

    public static final Preferences.Key<String> sentryIdKey;
    public final FlowAdapter sentryIdFlow;

    public static final Preferences.Key<String> interfaceLanguageKey;
    public final FlowAdapter interfaceLanguageFlow;

    public static final Preferences.Key<String> regionKey;
    public final FlowAdapter regionFlow;

    public static final Preferences.Key<String> lastSeenKey;
    public final FlowAdapter lastSeenFlow;

    static {
        // Keys are created once, when the class loads, and the update lambdas use the same
        // instances. Changing a key string would leave values already stored under the old name
        // unread.
        sessionUuidKey = PreferencesKeys.stringKey("pref_session_uuid");
        deviceTypeKey = PreferencesKeys.stringKey("pref_device_type");
        deviceOsVersionKey = PreferencesKeys.stringKey("pref_device_os_version");
        appVersionKey = PreferencesKeys.stringKey("pref_app_version");
        sentryIdKey = PreferencesKeys.stringKey("pref_sentry_id");
        interfaceLanguageKey = PreferencesKeys.stringKey("pref_interface_language");
        regionKey = PreferencesKeys.stringKey("pref_region");
        lastSeenKey = PreferencesKeys.stringKey("pref_last_seen");
    }

    /**
     * Each flow field is assigned exactly once here, as final fields require. The constructor only
     * reads the DataStore and never writes to it.
     */
    public AppPreferences(DataStore<Preferences> preferencesDataStore) {
        Intrinsics.checkNotNullParameter(preferencesDataStore, "preferencesDataStore");
        this.preferencesDataStore = preferencesDataStore;

        // Every block below has the same shape: read getData, map it with a PreferenceValueMapper,
        // then wrap it in a FlowAdapter. The integer arguments differ per preference: the mapper
        // values run 1 to 8 and the adapter values run 3 to 10, and each is used once in this
        // constructor.
        Flow sessionData = preferencesDataStore.getData();
        PreferenceValueMapper sessionConfig = new PreferenceValueMapper(8, null);
        TransformedFlow sessionFlow = new TransformedFlow(sessionData, sessionConfig);
        // Callers get the FlowAdapter stored in the field, not the raw TransformedFlow.
        sessionUuidFlow = new FlowAdapter(sessionFlow, 3);

        Flow deviceTypeData = preferencesDataStore.getData();
        PreferenceValueMapper deviceTypeConfig = new PreferenceValueMapper(3, null);
        TransformedFlow deviceTypeFlowRaw = new TransformedFlow(deviceTypeData, deviceTypeConfig);
        deviceTypeFlow = new FlowAdapter(deviceTypeFlowRaw, 4);

        Flow deviceOsVersionData = preferencesDataStore.getData();
        PreferenceValueMapper deviceOsVersionConfig = new PreferenceValueMapper(2, null);
        TransformedFlow deviceOsVersionFlowRaw = new TransformedFlow(deviceOsVersionData, deviceOsVersionConfig);
        deviceOsVersionFlow = new FlowAdapter(deviceOsVersionFlowRaw, 5);

        Flow appVersionData = preferencesDataStore.getData();
        PreferenceValueMapper appVersionConfig = new PreferenceValueMapper(1, null);
        TransformedFlow appVersionFlowRaw = new TransformedFlow(appVersionData, appVersionConfig);
        appVersionFlow = new FlowAdapter(appVersionFlowRaw, 6);

        Flow sentryIdData = preferencesDataStore.getData();
        PreferenceValueMapper sentryIdConfig = new PreferenceValueMapper(7, null);
        TransformedFlow sentryIdFlowRaw = new TransformedFlow(sentryIdData, sentryIdConfig);
        sentryIdFlow = new FlowAdapter(sentryIdFlowRaw, 7);

        Flow interfaceLanguageData = preferencesDataStore.getData();
        PreferenceValueMapper interfaceLanguageConfig = new PreferenceValueMapper(4, null);
        TransformedFlow interfaceLanguageFlowRaw = new TransformedFlow(interfaceLanguageData, interfaceLanguageConfig);
        interfaceLanguageFlow = new FlowAdapter(interfaceLanguageFlowRaw, 8);

        Flow regionData = preferencesDataStore.getData();
        PreferenceValueMapper regionConfig = new PreferenceValueMapper(6, null);
        TransformedFlow regionFlowRaw = new TransformedFlow(regionData, regionConfig);
        regionFlow = new FlowAdapter(regionFlowRaw, 9);

        Flow lastSeenData = preferencesDataStore.getData();
        PreferenceValueMapper lastSeenConfig = new PreferenceValueMapper(5, null);
        TransformedFlow lastSeenFlowRaw = new TransformedFlow(lastSeenData, lastSeenConfig);
        // The order of the blocks does not matter, because each one only reads getData and fills
        // its own final field.
        lastSeenFlow = new FlowAdapter(lastSeenFlowRaw, 10);
    }
}
