/*
 * Waits 300 ms, then passes the text as a string to queryListener.b; cancellation during the wait
 * skips it.
 */
package app.gif.popup

import android.text.Editable
import com.giphy.sdk.ui.views.GiphySearchBar
import kotlinx.coroutines.delay

suspend fun searchDebounceJob(searchBar: GiphySearchBar, text: Editable?) {
    delay(300)
    searchBar.queryListener.b(text.toString())
}
