/*
 * Supplies the Google Cast framework with its CastOptions. getCastOptions reads the companion's
 * shared settings each time it is called, so they can be changed before that call. The companion's
 * init builds the launch options, image picker and media options once, when the companion is first
 * loaded. Notifications and the expanded controller both open the same expanded activity.
 */
package tv.accedo.vdk.chromecast

import android.content.Context
import mobile.app.ui.cast.AlsharCastExpandedActivity as CastExpandedBaseActivity
import app.cast.ImagePickerImpl
import com.google.android.gms.cast.CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import tv.app1001.android.R

/**
 * A provider for the [CastOptions] to be used in the Cast Application.
 *
 * When no receiver application ID is configured in the resources, the Default Media Receiver
 * application ID is used.
 */
open class CastOptionsProvider : OptionsProvider {
  override fun getCastOptions(context: Context): CastOptions {
    return CastOptions.Builder().apply {
      setReceiverApplicationId(getReceiverAppId(context))
      setCastMediaOptions(castMediaOptions)
      setLaunchOptions(launchOptions)
      setResumeSavedSession(resumeSavedSession)
      setEnableReconnectionService(enableReconnectionService)
      setStopReceiverApplicationWhenEndingSession(stopReceiverApplicationWhenEndingSession)
    }.build()
  }

  /**
   * No session providers beyond the Cast one are added.
   */
  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
    return null
  }

  /**
   * This is open for subclasses, and a non-empty chromecast_application_id resource takes priority
   * over receiverApplicationId.
   */
  open fun getReceiverAppId(context: Context): String {
    val appId = context.resources.getString(R.string.chromecast_application_id)
    return if (appId.isEmpty()) receiverApplicationId else appId
  }

  /**
   * These are shared mutable settings used by every provider instance.
   */
  companion object {
    var receiverApplicationId =
      DEFAULT_MEDIA_RECEIVER_APPLICATION_ID

    var launchOptions: LaunchOptions
    var imagePicker: ImagePicker
    var castMediaOptions: CastMediaOptions
    var resumeSavedSession = true
    var enableReconnectionService = true
    var stopReceiverApplicationWhenEndingSession = true
    var androidTvAppReceiverCompatible = true

    /**
     * This runs after the property initializers above, so androidTvAppReceiverCompatible is
     * already true here. Setting it or imagePicker later does not rebuild launchOptions or
     * castMediaOptions.
     */
    init {
      launchOptions =
        LaunchOptions.Builder().apply {
          setAndroidReceiverCompatible(androidTvAppReceiverCompatible)
        }.build()
      imagePicker = ImagePickerImpl()
      castMediaOptions = CastMediaOptions.Builder().run {

        setImagePicker(imagePicker)
        val notificationOptions = NotificationOptions.Builder()
          .setTargetActivityClassName(CastExpandedBaseActivity::class.java.name)
          .build()
        setNotificationOptions(notificationOptions)
        setExpandedControllerActivityClassName(CastExpandedBaseActivity::class.java.name)
        build()
      }
    }
  }
}
