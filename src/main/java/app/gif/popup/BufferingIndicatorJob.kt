/*
 * After a 500 ms delay, if the indicator is still visible, calls a with the color and starts its
 * colorAnimation.
 */
package app.gif.popup

import com.giphy.sdk.ui.views.VideoBufferingIndicator
import kotlinx.coroutines.delay

suspend fun bufferingIndicatorJob(indicator: VideoBufferingIndicator, color: Int) {
    delay(500)
    if (indicator.visible) {
        VideoBufferingIndicator.a(indicator, color)
        indicator.colorAnimation.start()
    }
}
