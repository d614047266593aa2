/*
 * Watches shared preferences for changes to "content_to_rate". When that key holds a non-empty
 * value, it sends the callback a pair of the value and the string stored under a key equal to that
 * value.
 */
package app.account.usecase;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContentToRateListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Only touched through getClass, so a null presenter throws NullPointerException when the
     * watched key changes.
     */
    public final ContentPresenter presenter;
    public final Function1 channel;

    public ContentToRateListener(ContentPresenter contentPresenter, Function1 sendChannel) {
        this.presenter = contentPresenter;
        this.channel = sendChannel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored, so no pair is sent.
        if (key != null) {
            // The hash test is a quick pre-check and equals confirms it, so another key with the
            // same hash does nothing.
            if (key.hashCode() == -732422562) {
                if (key.equals("content_to_rate")) {
                    Intrinsics.checkNotNull(sharedPreferences);
                    this.presenter.getClass();
                    String logic = null;
                    // If "content_to_rate" is missing or empty, logic stays null and nothing is
                    // sent.
                    String stored = sharedPreferences.getString("content_to_rate", null);
                    // An empty stored value counts as nothing to rate.
                    if (stored != null && stored.length() > 0) {
                        logic = stored;
                    }
                    if (logic != null) {
                        // The stored value is used as a key: "content_to_rate" = "m42" and "m42" =
                        // "done" sends ("m42", "done"); with no "m42" entry it sends ("m42", "").
                        String reason = sharedPreferences.getString(logic, "");
                        // This guards against a null from getString, so the pair never carries a
                        // null reason.
                        if (reason == null) {
                            reason = "";
                        }
                        Pair pair = new Pair(logic, reason);
                        this.channel.invoke(pair);
                    }
                }
            }
        }
    }
}
