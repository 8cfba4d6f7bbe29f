/*
 * Packs many unrelated roles into one object. Each role is a pair of untyped slots, primary and
 * secondary, plus a kind number. Each constructor fills the slots for one role, and each method
 * casts them back to the types that role expects. The network callbacks P and m0 branch on kind.
 * The other methods assume the slots were filled by the matching constructor, so calling a method
 * on a holder built for another role fails with a ClassCastException. Several roles build state
 * lazily on first use: the span target in o, the background drawable, and the listener set that is
 * emptied on error.
 */
package com.app.iblib.repository

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.O_2

import app.api.ApiClient

import com.app.iblib.activity.ActivitiesChapterActivity
import com.app.iblib.activity.MessageChatActivity
import com.app.iblib.activity.PerformanceTabbedActivity
import com.app.iblib.activity.TimePeriodActivity
import com.app.iblib.activity.TimePeriodEditDetailsActivity
import com.app.iblib.model.ModelContact
import com.app.iblib.model.ModelStringArray
import com.app.iblib.model.ModelTimePeriod
import com.app.iblib.model.ResponseModel
import com.app.iblib.view_model.MeetingViewModel2
import com.app.iblib.view_model.ModuleSubmitViewModel
import com.app.iblib.view_model.RequestViewModel
import com.app.iblib.view_model.SchoolSaleViewModel
import com.google.android.gms.internal.measurement.O2_2
import com.google.android.gms.internal.measurement.P_2

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.zip.ZipInputStream

import kotlin.coroutines.coroutineContext

import paging.PageLoader

import app.ui.AppUtils

/**
 * kind only selects branches in the kind-only constructor, P and m0. Other methods ignore it and
 * rely on what primary and secondary currently hold, and several of them reassign those slots.
 */
class MultiRoleHolder private constructor(
    val kind: Int,
    var primary: Any?,
    var secondary: Any?,
) : Wd.g_2, PageLoader, Y7.f_2, e3.q_2, l.a_2, j0.m_2, k8.l_2, sd.e_2<Any?> {

    /**
     * primary starts null so that getBackgroundDrawable can create the drawable on first use. The
     * view is kept in secondary.
     */
    constructor(kind: Int, view: View) : this(
        kind = kind,
        primary = null,
        secondary = view,
    )

    /**
     * The two values are stored crosswise: the second argument lands in primary and the first in
     * secondary. The tag argument does not affect the result.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, tag: Boolean) : this(
        kind = kind,
        primary = secondary,
        secondary = primary
    )

    constructor(primary: Any?, kind: Int, secondary: Any?) : this(
        kind = kind,
        primary = primary,
        secondary = secondary
    )

    /**
     * The collection types chosen here are the ones later methods cast to. Kind 25 gives the
     * HashSet that notifyListenersOfError drains. Kind 11 gives the two HashMaps used by the
     * register methods. Any kind other than 20, 25 or 11 gives the two TreeMaps walked by
     * evaluateAllMeasurements.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            20 -> {
                primary = AtomicReference<Any>()
                secondary = s.e_2(0)
            }

            25 -> primary = HashSet<Any>()
            11 -> {
                primary = HashMap<Any, Any>()
                secondary = HashMap<Any, Any>()
            }

            else -> {
                primary = TreeMap<Any, Any>()
                secondary = TreeMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 24. apiKey becomes primary, which createCall later passes to fetchPage. The auth
     * argument is not stored.
     */
    constructor(apiKey: String, language: s6.c_2?, auth: O3.b_2?) : this(
        kind = 24,
        primary = apiKey,
        secondary = language
    )

    /**
     * A file cache is created only when cache is non-null; its string value is otherwise unused.
     * With a null cache, parseResponse reads straight from the connection and skips every cache
     * step.
     */
    constructor(context: Context, name: String?, cache: String?) : this(
        kind = 27,
        primary = name,
        secondary = if (cache == null) null else com.google.gson.internal.e_2(context.applicationContext),
    )

    /**
     * The HashMap copy constructor takes a shallow copy of both source maps, so later
     * registrations here do not change _pimpl's maps, and vice versa.
     */
    constructor(_pimpl: com.google.crypto.tink.internal.p_2) : this(
        kind = 11,
        primary = HashMap(_pimpl.a),
        secondary = HashMap(_pimpl.b)
    )

    /**
     * The application context is stored, not the context passed in. f later pairs it with the
     * result of baseFactory.f().
     */
    constructor(context: Context, baseFactory: k8.y_2) : this(
        kind = 18,
        primary = context.applicationContext,
        secondary = baseFactory
    )

    constructor(
        placements: suspend sd.f_2<Any?>.() -> Unit,
        requirementsWatcher: sd.e_2<Any?>
    ) : this(kind = 29, primary = placements, secondary = requirementsWatcher)

    /**
     * Kind 21. The context goes into primary and a B9.e_2 built with 2 into secondary;
     * createRenderers reads both back.
     */
    constructor(context: Context) : this(21, context, B9.e_2(2))

    /**
     * The watcher replaces the null secondary before it is attached, so the holder keeps a
     * reference to the watcher it registered.
     */
    constructor(editText: EditText) : this(kind = 19, primary = editText, secondary = null) {
        val watcher = l0.i(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking on l0.a_2.a means the shared factory in l0.a_2.b is built once
        // across all instances. The inner check stops a second thread that waited on the lock from
        // building it again.
        if (l0.a_2.b == null) {
            synchronized(l0.a_2.a) {
                if (l0.a_2.b == null) {
                    val factory = l0.a_2()
                    // Loading the class with initialize=false only looks it up. Any failure is
                    // swallowed, so the factory is still published with l0.a_2.c left unset.
                    try {
                        l0.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            l0.a_2::class.java.classLoader
                        )
                    } catch (_: Throwable) {
                    }
                    l0.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(l0.a_2.b)
    }

    /**
     * Only the matcher is kept; the input sequence is not stored.
     */
    constructor(matcher: Matcher, input: CharSequence) : this(kind = 23, primary = matcher, secondary = null)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readErrorStream(connection: HttpURLConnection): String {
            connection.responseCode
            val input = BufferedReader(InputStreamReader(connection.errorStream))
            var inputLine: String?
            val response = StringBuilder()
            try {
                while (input.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                        .append('\n')
                }
            } finally {
                // A failure while closing is swallowed, so a read error from the loop is the one
                // that propagates.
                try {
                    input.close()
                } catch (_: Exception) {
                }
            }
            return response.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            decoderListener: V2.i
        ): e3.D_2 {
            // The decoder listener built from width, height and decoderListener is applied during
            // decoding. Only an AnimatedImageDrawable is accepted; any other drawable type becomes
            // an IOException.
            val decoded: Drawable =
                ImageDecoder.decodeDrawable(source, d3.c_2(width, height, decoderListener))
            if (decoded is AnimatedImageDrawable) {
                return e3.D_2(2, decoded)
            } else {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: $decoded"
                )
            }
        }
    }

    fun setContentPadding(l: Int, t: Int, r: Int, b: Int) {
        // The raw padding is stored in cv.B, while CardView.a gets each side plus the matching
        // side of cv.y. With l=8 and y.left=4, the left value passed is 12.
        val cv = secondary as CardView
        cv.B.set(l, t, r, b)
        CardView.a(cv, l + cv.y.left, t + cv.y.top, r + cv.y.right, b + cv.y.bottom)
    }

    fun evaluateAllMeasurements(
        scope: u4.a_2,
        state: Z9.i
    ) {
        val wrapper = O2_2(state)

        // Entries run in ascending key order because the map is a TreeMap. state.r is cloned
        // before each entry so that entry's changes can be rolled back.
        val first = primary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        for (key in first.keys) {
            val snapshot = (state.r as com.google.android.gms.internal.measurement.c_2).clone()
                as com.google.android.gms.internal.measurement.c_2
            val result = first[key]!!.a(scope, Collections.singletonList(wrapper))
            // A result that is not a g_2 counts as -1. When the code is 2 or -1, state.r is
            // restored to the snapshot; any other code keeps the entry's changes and moves on.
            val code = if (result is com.google.android.gms.internal.measurement.g_2) P_2.k(result.g) else -1
            if (code != 2 && code != -1) {
                continue
            }
            state.r = snapshot
        }

        val second = secondary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        // Second-map entries run with no snapshot, so their effects on state always stand. The
        // value from P_2.k is discarded.
        for (key in second.keys) {
            val result = second[key]!!.a(scope, Collections.singletonList(wrapper))
            if (result is com.google.android.gms.internal.measurement.g_2) {
                P_2.k(result.g)
            }
        }
    }

    override fun P(call: Wd.d_2, t: Throwable) {
        // Failure callback. Every branch shows a toast made of the prefix plus
        // ErrorMessages.describe(t), then passes null to the kind's target. In kinds 0, 1, 2 and 6
        // the target is in primary and the activity in secondary. In kinds 3, 4, 5 and the rest
        // the slots are reversed.
        when (kind) {
            0 -> {
                val show = ErrorMessages.describe(t, StringBuilder("Request Failed : "))
                Toast.makeText(secondary as PerformanceTabbedActivity, show, Toast.LENGTH_SHORT)
                    .show()
                (primary as O_2<ModelStringArray?>).l(null)
            }
            1 -> {
                val show = ErrorMessages.describe(t, StringBuilder("Request Failed : "))
                Toast.makeText(secondary as TimePeriodActivity, show, Toast.LENGTH_SHORT)
                    .show()
                (primary as O_2<List<ModelTimePeriod?>?>).l(null)
            }
            2 -> {
                val show = ErrorMessages.describe(t, StringBuilder("Request Failed : "))
                Toast.makeText(secondary as TimePeriodEditDetailsActivity, show, Toast.LENGTH_SHORT)
                    .show()
                (primary as O_2<ModelTimePeriod?>).l(null)
            }
            3 -> {
                // Kind 3 is the only branch using the "Error Occurred : " prefix; the others use
                // "Request Failed : ".
                Toast.makeText(primary as h.l_2, ErrorMessages.describe(t, StringBuilder("Error Occurred : ")), Toast.LENGTH_SHORT).show()
                (secondary as RequestViewModel).results.l(null)
            }
            4 -> {
                Toast.makeText(primary as Context, ErrorMessages.describe(t, StringBuilder("Request Failed : ")), Toast.LENGTH_SHORT).show()
                (secondary as RequestViewModel).cachedError.l(null)
            }
            5 -> {
                // Kind 5 also passes false to loading, so the loading flag is cleared on failure
                // as well as on success in m0.
                Toast.makeText(primary as Context, ErrorMessages.describe(t, StringBuilder("Request Failed : ")), Toast.LENGTH_SHORT).show()
                (secondary as MeetingViewModel2).apply {
                    meetings.l(null)
                    loading.l(false)
                }
            }
            6 -> {
                val show = ErrorMessages.describe(t, StringBuilder("Request Failed : "))
                Toast.makeText(secondary as MessageChatActivity, show, Toast.LENGTH_SHORT)
                    .show()
                (primary as O_2<ResponseModel?>).l(null)
            }
            else -> {
                // Any kind above 6 lands here. isLoading is cleared through i, not l, unlike the
                // other targets.
                Toast.makeText(primary as ActivitiesChapterActivity, ErrorMessages.describe(t, StringBuilder("Request Failed : ")), Toast.LENGTH_SHORT).show()
                (secondary as ModuleSubmitViewModel).errorData.l(null)
                (secondary as ModuleSubmitViewModel).isLoading.i(false)
            }
        }
    }

    // Index of the first event time after timeUs, or -1 when there is none.
    override fun a(timeUs: Long): Int {
        val boxed: Long = timeUs
        val sdkInt = l8.y_2.a
        val times = secondary as ArrayList<Long>
        // secondary must be sorted ascending for binarySearch. A miss returns -(insertion
        // point)-1, and inv turns that back into the insertion point. For times [0,10,10,20]:
        // timeUs 5 gives -2, which becomes 1.
        var index = Collections.binarySearch(times, boxed)
        if (index < 0) {
            index = index.inv()
        } else {
            val size = times.size
            while (++index < size && times[index].compareTo(boxed) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    override fun b(position: Int): Long {
        // position goes through two l8.a_2.g calls, one with position >= 0 and one with position <
        // size, before the list is indexed.
        l8.a_2.g(position >= 0)
        val times = secondary as ArrayList<Long>
        l8.a_2.g(position < times.size)
        return times[position]
    }

    override fun c(timeUs: Long): List<Any?> {
        // primary holds one list per entry of secondary, in the same order. The index from
        // l8.y_2.d selects the matching list, and -1 maps to an empty list.
        val index = l8.y_2.d(secondary as ArrayList<Long>, timeUs, false)
        if (index == -1) {
            return Collections.emptyList()
        }
        return (primary as ArrayList<*>)[index] as List<Any?>
    }

    override fun d(): Int {
        return (secondary as ArrayList<*>).size
    }

    /**
     * primary stays null until o has added a span, so this returns null when o never reached
     * setSpan.
     */
    override fun e(): Any? = primary as j0.w_2?

    override fun f(): k8.m_2 {
        val source = (secondary as k8.y_2).f()
        val context = primary as Context
        return k8.s_2(context, source)
    }

    override fun g(
        mode: l.b_2,
        menu: m.l_2
    ): Boolean {
        // R.I_2.c runs on the activity's Y before delegating, so it happens whatever the delegate
        // returns.
        val subDecor = (secondary as h.D_2).Y
        val animators = R.X_2.a
        R.I_2.c(subDecor)
        return (primary as l.a_2).g(mode, menu)
    }

    // Runs the start action on a checked collector, then collects the upstream flow.
    override suspend fun h(collector: sd.f_2<Any?>) {
        // The collector is wrapped together with the current coroutine context before the primary
        // block runs with that wrapper as receiver. q() runs in finally, even if the block throws.
        // The upstream in secondary is collected with the original collector only after the block
        // returns normally.
        val channel = td.v_2(collector, coroutineContext)
        try {
            (primary as suspend sd.f_2<Any?>.() -> Unit).invoke(channel)
        } finally {
            channel.q()
        }
        (secondary as sd.e_2<Any?>).h(collector)
    }

    override fun i(
        mode: l.b_2,
        menu: m.l_2
    ): Boolean {
        return (primary as l.a_2).i(mode, menu)
    }

    override fun j(pool: Y2.a_2, bitmap: Bitmap?) {
        // When secondary's r holds an error, a non-null bitmap is handed to pool.f before the
        // error is rethrown. With no error, nothing happens and the bitmap is left alone.
        val error = (secondary as r3.e_2).r
        if (error != null) {
            if (bitmap != null) {
                pool.f(bitmap)
            }
            throw error
        }
    }

    override fun k() {
        val stream = primary as e3.z_2
        // stream.y is set to the size of stream.g while holding the stream's monitor, so the read
        // and the write are not interleaved with other code synchronized on the same stream.
        synchronized(stream) {
            stream.y = stream.g.size
        }
    }

    override fun l(mode: l.b_2) {
        (primary as l.a_2).l(mode)
        val mActivity = secondary as h.D_2
        // The delegate is told first. Callbacks posted as V on the decor view are removed only
        // when U is set.
        if (mActivity.U != null) {
            mActivity.J.decorView.removeCallbacks(mActivity.V)
        }
        // Any running W gets b() called on it before a new animator from T replaces it. The new
        // one gets a(0.0f) and a listener built from h.u_2 with 2 and this holder.
        if (mActivity.T != null) {
            val previous = mActivity.W
            previous?.b()
            val animator = R.X_2.a(mActivity.T)
            animator.a(0.0f)
            mActivity.W = animator
            animator.d(h.u_2(2, this))
        }
        // After reporting the finished mode S to the callback, S is cleared so the activity no
        // longer refers to it. Then R.I_2.c runs on Y, followed by the activity's L().
        val callback = mActivity.L as h.m_2
        callback.onSupportActionModeFinished(mActivity.S)
        mActivity.S = null
        val mContainer = mActivity.Y
        val animators = R.X_2.a
        R.I_2.c(mContainer)
        mActivity.L()
    }

    override fun m(
        mode: l.b_2,
        item: MenuItem
    ): Boolean {
        return (primary as l.a_2).m(mode, item)
    }

    /**
     * Success callback with the same slot layout as P. response.a.d() decides the branch: true
     * passes response.b to the target, false shows response.c through showErrorToast and passes
     * null.
     */
    override fun m0(call: Wd.d_2, response: Wd.P_2) {
        when (kind) {
            0 -> {
                val body = response.a.d()
                if (body) {
                    (primary as O_2<ModelStringArray?>).l(response.b as ModelStringArray?)
                } else {
                    AppUtils.showErrorToast(
                        (secondary as PerformanceTabbedActivity),
                        response.c
                    )
                    (primary as O_2<ModelStringArray?>).l(null)
                }
            }

            1 -> {
                val body = response.a.d()
                if (body) {
                    (primary as O_2<List<ModelTimePeriod?>?>).l(response.b as List<ModelTimePeriod?>?)
                } else {
                    AppUtils.showErrorToast((secondary as TimePeriodActivity), response.c)
                    (primary as O_2<List<ModelTimePeriod?>?>).l(null)
                }
            }

            2 -> {
                val body = response.a.d()
                if (body) {
                    (primary as O_2<ModelTimePeriod?>).l(response.b as ModelTimePeriod?)
                } else {
                    AppUtils.showErrorToast(
                        (secondary as TimePeriodEditDetailsActivity),
                        response.c
                    )
                    (primary as O_2<ModelTimePeriod?>).l(null)
                }
            }

            3 -> {
                val body = response.a.d()
                if (body) {
                    (secondary as RequestViewModel).results.l(response.b as List<Any?>?)
                } else {
                    AppUtils.showErrorToast(primary as h.l_2, response.c)
                    (secondary as RequestViewModel).results.l(null)
                }
            }

            4 -> {
                val body = response.a.d()
                if (body) {
                    (secondary as RequestViewModel).cachedError.l(response.b as ModelContact?)
                } else {
                    AppUtils.showErrorToast(
                        (primary as Context),
                        response.c
                    )
                    (secondary as RequestViewModel).cachedError.l(null)
                }
            }

            5 -> {
                val body = response.a.d()
                if (body) {
                    (secondary as MeetingViewModel2).meetings.l(response.b as java.util.ArrayList<String>?)
                } else {
                    AppUtils.showErrorToast(
                        (primary as Context),
                        response.c
                    )
                    (secondary as MeetingViewModel2).meetings.l(null)
                }
                (secondary as MeetingViewModel2).loading.l(false)
            }

            6 -> {
                val body = response.a.d()
                if (body) {
                    (primary as O_2<ResponseModel?>).l(response.b as ResponseModel?)
                } else {
                    AppUtils.showErrorToast((secondary as MessageChatActivity), response.c)
                    (primary as O_2<ResponseModel?>).l(null)
                }
            }

            else -> {
                val body = response.a.d()
                if (body) {
                    (secondary as ModuleSubmitViewModel).errorData.l(response.b as List<Any?>?)
                } else {
                    AppUtils.showErrorToast(
                        (primary as ActivitiesChapterActivity),
                        response.c
                    )
                    (secondary as ModuleSubmitViewModel).errorData.l(null)
                }
                (secondary as ModuleSubmitViewModel).isLoading.i(false)
            }
        }
    }

    override fun parseItems(json: com.google.gson.l_2): List<Any?> {
        val viewModel = secondary as SchoolSaleViewModel
        // The view model's own gson and listType decide the element type. The result is cast to
        // List<Any?> without checking its elements.
        return viewModel.gson.b(json, viewModel.listType) as List<Any?>
    }

    override fun o(sequence: CharSequence, i: Int, end: Int, l: j0.t_2): Boolean {
        // When bit 4 of l.c is set, the span is skipped but true is still returned.
        if (l.c and 4 > 0) {
            // does not need a span
            return true
        }
        // The span target is created once, on the first span. An existing Spannable is wrapped
        // directly; any other sequence is copied into a SpannableString first. Later calls add
        // spans to that same target.
        if (primary == null) {
            primary = j0.w_2((sequence as? Spannable) ?: SpannableString(sequence))
        }
        // Each span covers [i, end) and is exclusive on both ends, so text typed at either edge
        // falls outside it.
        val u = j0.u_2(l)
        (primary as j0.w_2).setSpan(
            u,
            i,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return true
    }

    override fun createCall(page: Int): Wd.d_2 {
        // primary holds the string stored by the three-argument string constructor, and page is
        // passed through unchanged.
        return ApiClient.getSalesApi()
            .fetchPage(
                primary as String?,
                page
            )
    }

    fun createRenderers(
        handler: Handler,
        videoListener: m7.r_2,
        audioListener: m7.r_2,
        textListener: m7.r_2,
        metadataListener: m7.r_2
    ): Array<m7.b_2> {
        // Renderers are added in a fixed order: video, audio, text, metadata, then n8.b_2. The
        // returned array keeps that order.
        val renderersList = ArrayList<m7.b_2>()
        val codecSelector = secondary as B9.e_2
        val context = primary as Context
        renderersList.add(m8.d_2(context, codecSelector, handler, videoListener))
        val audioSinkBuilder = X2.k_2(15)
        var capabilities = o7.f_2.c
        audioSinkBuilder.r = capabilities
        audioSinkBuilder.B = o7.w_2.a
        // Passing a null receiver only returns the current sticky intent for this action, or null
        // if there is none, without registering anything.
        val intent: Intent? = context.registerReceiver(null, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG))
        val sdkInt = l8.y_2.a
        // The three checks are exclusive, in this order. Setting 1 with one of the two names gives
        // o7.f_2.d. Otherwise, SDK 29+ with l8.y_2.H(context) or the automotive feature gives
        // o7.e_2.a() with 8. Otherwise, a sticky intent with a nonzero plug state gives its
        // encodings and channel count, defaulting to 8. If none matches, o7.f_2.c stays.
        if (sdkInt >= 17 && ("Amazon" == l8.y_2.c || "Xiaomi" == l8.y_2.c) && Settings.Global.getInt(
                context.contentResolver, "external_surround_sound_enabled", 0
            ) == 1
        ) {
            capabilities = o7.f_2.d
        } else if (sdkInt >= 29 && (l8.y_2.H(context) || sdkInt >= 23 && context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_AUTOMOTIVE))
        ) {
            capabilities = o7.f_2(o7.e_2.a(), 8)
        } else if (intent != null
            && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) != 0
        ) {
            capabilities = o7.f_2(
                intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8)
            )
        }
        audioSinkBuilder.r = capabilities
        // y is filled with a Z9.i built from an empty array only when it is still null, so a
        // preset value is kept.
        if (audioSinkBuilder.y == null) {
            audioSinkBuilder.y = Z9.i(arrayOf<o7.i>())
        }
        val audioSink = o7.v_2(audioSinkBuilder)
        renderersList.add(
            o7.y_2(
                primary as Context,
                codecSelector,
                handler,
                audioListener,
                audioSink
            )
        )
        renderersList.add(Y7.k_2(textListener, handler.looper))
        renderersList.add(F7.f_2(metadataListener, handler.looper))
        renderersList.add(n8.b_2())
        return renderersList.toTypedArray()
    }

    @Throws(IOException::class)
    fun fetchFromNetwork(): j2.v_2 {
        v2.b_2.a()
        val url = primary as String?
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Every outcome comes back as a j2.v_2, never as a thrown exception. An error stream or
        // any status other than 200 becomes an IllegalArgumentException carrying the status and
        // body. Any exception is wrapped the same way. disconnect runs in all cases.
        return try {
            connection.connect()
            if (connection.errorStream != null || connection.responseCode != 200) {
                val error: String = readErrorStream(connection)
                j2.v_2(
                    IllegalArgumentException(
                        "Unable to fetch $url. Failed with ${connection.responseCode}\n$error"
                    )
                )
            } else {
                val result = parseResponse(connection)
                v2.b_2.a()
                result
            }
        } catch (e: Exception) {
            j2.v_2(e)
        } finally {
            connection.disconnect()
        }
    }

    fun getBackgroundDrawable(): com.facebook.react.views.view.c_2 {
        // The drawable is created and installed only on the first call; later calls return the
        // same instance. The old background is cleared before the new one is set.
        if (primary == null) {
            primary = com.facebook.react.views.view.c_2((secondary as View).context)
            val backgroundDrawable = (secondary as View).background
            val view = secondary as View
            val animators = R.X_2.a
            view.background = null
            if (backgroundDrawable == null) {
                (secondary as View).background = primary as com.facebook.react.views.view.c_2
            } else {
                // LayerDrawable draws layer 0 first, so the new drawable sits beneath the view's
                // existing background.
                val layers = arrayOf<Drawable>(primary as com.facebook.react.views.view.c_2, backgroundDrawable)
                (secondary as View).background = LayerDrawable(layers)
            }
        }
        return primary as com.facebook.react.views.view.c_2
    }

    @Throws(IOException::class)
    fun parseResponse(connection: HttpURLConnection): j2.v_2 {
        // A missing content type is treated as JSON. Only a type containing "application/zip"
        // takes the zip path.
        val contentType =
            connection.contentType
                ?: "application/json"
        val isZip = contentType.contains("application/zip")
        val fileCache = secondary as com.google.gson.internal.e_2?
        val cacheKey = primary as String?
        val result: j2.v_2
        val fileType: s2.a_2
        if (isZip) {
            v2.b_2.a()
            fileType = s2.a_2.ZIP
            // With no cache, the body is parsed straight from the connection with a null key. With
            // a cache, Y first writes the stream to a file, which is then parsed with cacheKey.
            if (fileCache == null) {
                val inputStream = ZipInputStream(connection.inputStream)
                result = try {
                    j2.j_2.d(inputStream, null)
                } finally {
                    // Each zip stream is closed in finally, so it is released even when parsing
                    // throws.
                    v2.f_2.b(inputStream)
                }
            } else {
                val file: File = fileCache.Y(cacheKey, connection.inputStream, fileType)
                val inputStream = ZipInputStream(FileInputStream(file))
                result = try {
                    j2.j_2.d(inputStream, cacheKey)
                } finally {
                    v2.f_2.b(inputStream)
                }
            }
        } else {
            v2.b_2.a()
            fileType = s2.a_2.JSON
            if (fileCache == null) {
                result = j2.j_2.b(connection.inputStream, null)
            } else {
                val file: File = fileCache.Y(cacheKey, connection.inputStream, fileType)
                result = j2.j_2.b(FileInputStream(File(file.absolutePath)), cacheKey)
            }
        }
        // The cached file is renamed only when the parse produced a non-null result.a. Removing
        // ".temp" from the path gives the final name, for example x.temp.zip becomes x.zip.
        if (fileCache != null && result.a != null) {
            val filename: String =
                com.google.gson.internal.e_2.T(cacheKey, fileType, true)
            val src = File(fileCache.W(), filename)
            val renamed: String = src.absolutePath.replace(".temp", "")
            val dest = File(renamed)
            val renameSuccessful: Boolean = src.renameTo(dest)
            dest.toString()
            v2.b_2.a()
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renameSuccessful) {
                v2.b_2.b("Unable to rename cache file ${src.absolutePath} to ${dest.absolutePath}.")
            }
        }
        return result
    }

    fun notifyListenersOfError(e: Exception?, notifyMainThread: Boolean) {
        // secondary is cleared before listeners run.
        secondary = null
        val listenerSet = primary as HashSet<q7.c_2>
        val listeners = S9.G_2.A(listenerSet)
        // Listeners are notified from a copy and the set is emptied first. Each current listener
        // is therefore called once, and any listener added during a callback lands in the emptied
        // set and is not called in this pass.
        listenerSet.clear()
        val iterator = listeners.listIterator(0)
        while (iterator.hasNext()) {
            val listener = iterator.next() as q7.c_2
            // notifyMainThread picks 1, otherwise 3 is passed.
            listener.j(if (notifyMainThread) 1 else 3, e)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(constructor: com.google.crypto.tink.internal.n_2) {
        // The key is built from constructor.a and the fa.g_2 class, so two constructors with equal
        // a values share one slot.
        val key = com.google.crypto.tink.internal.o_2(constructor.a, fa.g_2::class.java)
        val constructors = primary as HashMap<Any?, Any?>
        // Registering an equal constructor again is accepted as a no-op. A constructor that is
        // unequal in either direction throws and leaves the existing entry in place.
        if (constructors.containsKey(key)) {
            val existing = constructors[key] as com.google.crypto.tink.internal.n_2
            val notEqual = existing != constructor || constructor != existing
            if (notEqual) throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $key")
        } else {
            constructors[key] = constructor
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: Y9.m_2<*, *>?) {
        // A null wrapper is rejected before wrapper.b() is called.
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val wrapperTypeId = wrapper.b()
        val wrappers = secondary as HashMap<Any?, Any?>
        // As with constructors, a repeat registration under the same type id must be equal in both
        // directions, or it throws and the first wrapper stays.
        if (wrappers.containsKey(wrapperTypeId)) {
            val existingWrapper = wrappers[wrapperTypeId] as Y9.m_2<*, *>
            val notEqual = (existingWrapper != wrapper) || (wrapper != existingWrapper)
            if (notEqual) {
                throw GeneralSecurityException(
                    Ua.e_2.j(
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type",
                        wrapperTypeId
                    )
                )
            }
        } else {
            wrappers[wrapperTypeId] = wrapper
        }
    }

    fun setOpacity(opacity: Int) {
        // Opacity 0 on a holder with no drawable yet does nothing, so no background is created
        // just to store zero. Any other value, or any call once the drawable exists, creates or
        // reuses it, then sets v_3 and invalidates it so it redraws.
        if (opacity != 0 || primary != null) {
            val backgroundDrawable = getBackgroundDrawable()
            backgroundDrawable.v_3 = opacity
            backgroundDrawable.invalidateSelf()
        }
    }
}
