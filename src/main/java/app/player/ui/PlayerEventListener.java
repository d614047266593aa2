/*
 * Brightcove event listener that performs one of several PlayerActivity actions, chosen by the
 * eventType fixed at construction. Types 0 and 3 to 9 delegate to static PlayerActivity helpers,
 * and 1 and 2 toggle the window's keep-screen-on flag. Types 10 and 11 dispatch a new PlayerIntent
 * to the view model. Any other value attaches an ad request to the event when the package is free.
 */
package app.player.ui;

import app1001.common.domain.model.subscription.PackageType;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import intents.PlayerIntent;
import mobile.feature.player.brightcove.PlayerActivity;

public final class PlayerEventListener implements EventListener {
    public final int eventType;
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity activity, int eventType) {
        this.eventType = eventType;
        this.activity = activity;
    }

    @Override
    public final void processEvent(Event event) {

        int i = 0;

        int eventType = this.eventType;
        PlayerActivity activity = this.activity;

        switch (eventType) {

            case 0:
                PlayerActivity.reportTrackInfo(activity);
                return;

            case 1:
                i = PlayerActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; clearing it lets the
                // screen time out again.
                activity.getWindow().clearFlags(128);
                return;

            case 2:
                i = PlayerActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Adds the same flag, which keeps the screen on until a type 1 event clears it.
                activity.getWindow().addFlags(128);
                return;

            case 3:
                PlayerActivity.addBandwidthListener(activity);
                return;

            case 4:
                PlayerActivity.seekToWatchedPosition(activity);
                return;

            case 5:
                PlayerActivity.enableAds(activity);
                return;

            case 6:
                PlayerActivity.applyDrmHeaders(activity);
                return;

            case 7:
                PlayerActivity.pauseAndReportPosition(activity);
                return;

            case 8:
                PlayerActivity.startVideo(activity);
                return;

            case 9:
                PlayerActivity.startPlayer(activity);
                return;

            case 10:
                i = PlayerActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().dispatch(new PlayerIntent());
                return;

            case 11:
                i = PlayerActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().dispatch(new PlayerIntent());
                return;

            // An ad request is built only when the package type reports isFree. For other packages
            // this listener neither changes nor responds to the event.
            default:
                i = PlayerActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (((PackageType) activity.getViewModel().packageTypeState.getValue()).isFree()) {

                    AdsRequest request = activity.imaSdkFactory.createAdsRequest();
                    // The ad tag URL is read from the view model's player state as it stands when
                    // the event arrives.
                    request.setAdTagUrl(((PlayerState) activity.getViewModel().getStateFlow().getValue()).adTagUrl);

                    ArrayList<AdsRequest> list = new ArrayList<>(1);
                    list.add(request);

                    // The request goes into the event's own properties map as a one-element list
                    // under adsRequests. That same event is then passed to respond, so the
                    // response carries the request.
                    Map<String, Object> props = event.properties;
                    Intrinsics.checkNotNullExpressionValue(props, "properties");
                    props.put("adsRequests", list);

                    EventEmitter emitter = activity.eventEmitter;

                    // An uninitialized eventEmitter ends in an
                    // UninitializedPropertyAccessException rather than skipping the response.
                    if (emitter != null) {
                        emitter.respond(event);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("eventEmitter");
                        throw null;
                    }
                }
        }
    }
}
