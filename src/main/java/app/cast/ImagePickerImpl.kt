package app.cast

import com.google.android.gms.cast.framework.media.ImagePicker

/**
 * The image picker of the Cast media options (tv/accedo/vdk/chromecast/CastOptionsProvider): the
 * framework's own choice of the media's images, for the notification and the expanded controller.
 */
class ImagePickerImpl : ImagePicker()
