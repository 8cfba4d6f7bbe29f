/*
 * Bundles many unrelated callbacks into one class. Each constructor sets kind and fills the two
 * untyped slots payload and owner, and each method casts those slots to the types its job needs,
 * so a method relies on being called on an instance whose constructor stored those objects. The
 * handlers cover stream table parsing, timestamp search over a peeked input window, codec
 * creation, qualified-name and JVM-signature tables, JSON replies over a bridge channel, and retry
 * handling for failed trigger registration. They also cover dialog and network callbacks for chat,
 * wallet and contact screens.
 */
package app.compat;

import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;

import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.StudyTestPaperAssignActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelVoucher;
import com.app.iblib.repository.MultiRoleHolder;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.repository.WalletCallback;
import com.app.iblib.view_model.RequestViewModel;
import com.app.iblib.view_model.VoucherPartnerViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TaskHandler implements retrofit2.Callback, app.ui.DialogTextListener {
    /**
     * Selects the variant in the methods that switch on it (onDialogAttached, onTextChanged); most
     * constructors fix it to a constant such as 4, 5, 8, 13, 24, 27 or 29.
     */
    public final int kind;
    public Object payload;
    public Object owner;

    public TaskHandler(char marker, int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable thrown) {
        // owner must be the MessageChatActivity whose self context shows the toast; the message
        // carries the throwable's localized text.
        Toast.makeText(((MessageChatActivity) owner).self, "Error Occurred : " + thrown.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void writeBuffer() {
        // Re-wraps the owner buffer around a zero-length array, so afterwards it holds no readable
        // bytes.
        byte[] data = media.ByteArrays.EMPTY;
        media.ParsableBytes buffer = (media.ParsableBytes) owner;
        buffer.getClass();
        buffer.wrap(data.length, data);
    }

    @Override
    public void onFrame(media.TimeAdjuster adjuster, extractor.OutputSink output, stream.TrackIds idGenerator) {
    }

    @Override
    public int resolveKey(Object item) {
        // Unwraps the entry's source and hands it to the payload resolver; the getClass call only
        // fails fast when owner is null.
        lookup.KeyEntry e = (lookup.KeyEntry) item;
        ((lookup.KeyRegistry) owner).getClass();
        Object key = e.source.unwrap();
        return ((lookup.KeyResolver) payload).resolveKey(key);
    }

    @Override
    public void readPackets(media.ParsableBytes section) {
        // Two header checks: the first byte must be 0 and the second must have its high bit set,
        // otherwise the section is ignored and no reader changes.
        if (section.readUnsignedByte() != 0) return;
        if ((section.readUnsignedByte() & 0x80) == 0) return;
        // After the 6 skipped bytes, every 4 remaining bytes form one entry and a remainder under
        // 4 is dropped, so 10 bytes left gives 2 entries.
        section.skip(6);
        int programCount = section.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            bits.BitReader reader = (bits.BitReader) payload;
            section.read(reader.data, 0, 4);
            reader.setPosition(0);
            int programNumber = reader.readBits(16);
            reader.skipBits(3);
            // Each entry is 16 bits of program number, 3 skipped bits and a 13-bit value; program
            // number 0 discards that value, and any other number treats it as a pid.
            if (programNumber == 0) {
                reader.skipBits(13);
            } else {
                int pid = reader.readBits(13);
                stream.StreamExtractor streamExtractor = (stream.StreamExtractor) owner;
                // A pid that already has a reader is left alone, so duplicate entries neither
                // register a second ProgramTableReader nor raise pendingPrograms twice.
                if (streamExtractor.readers.get(pid) == null) {
                    streamExtractor.readers.put(pid, new stream.SectionBuffer(new tables.ProgramTableReader(streamExtractor, pid)));
                    streamExtractor.pendingPrograms++;
                }
            }
        }
        stream.StreamExtractor streamExtractor = (stream.StreamExtractor) owner;
        // Unless the extractor's mode is 2, the reader at key 0 is removed once the table has been
        // read.
        if (streamExtractor.mode != 2) {
            streamExtractor.readers.remove(0);
        }
    }

    @Override
    public extractor.SearchResult findTimestamp(extractor.InputSource input, long targetTime) {
        // Peeks at most 20000 bytes from the current position without consuming them; every offset
        // returned is initialPosition plus an index into this window.
        long initialPosition = input.position;
        int bytesToSearch = (int) Math.min(20000, input.length - initialPosition);
        media.ParsableBytes buffer = (media.ParsableBytes) owner;
        buffer.resetLimit(bytesToSearch);
        input.peek(buffer.data, 0, bytesToSearch, false);
        int lastScrPosition = -1;
        int scrPacketPosition = -1;
        // -9223372036854775807 is Long.MIN_VALUE + 1 and serves as the no-time marker, both here
        // and in the comparison with readScr's result.
        long lastScrTimeUs = -9223372036854775807L;
        // Advances one byte at a time until a 4-byte value of 442 starts at the current position.
        while (buffer.bytesLeft() >= 4) {
            if (stream.ByteReads.readInt(buffer.position, buffer.data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scrValue = stream.ScrReader.readScr(buffer);
            if (scrValue != -9223372036854775807L) {
                media.TimeAdjuster adjuster = (media.TimeAdjuster) payload;
                long scrTimeUs = adjuster.adjust(scrValue);
                // If the first valid value already exceeds targetTime, the result is code -1 with
                // that time and initialPosition; otherwise it is code 0 at the position recorded
                // after the previous value.
                if (scrTimeUs > targetTime) {
                    return lastScrTimeUs == -9223372036854775807L
                            ? new extractor.SearchResult(scrTimeUs, -1, initialPosition)
                            : new extractor.SearchResult(-9223372036854775807L, 0, initialPosition + scrPacketPosition);
                } else if (100000 + scrTimeUs > targetTime) {
                    return new extractor.SearchResult(-9223372036854775807L, 0, initialPosition + buffer.position);
                }
                scrPacketPosition = buffer.position;
                lastScrTimeUs = scrTimeUs;
            }
            // The labeled block moves past the rest of the current unit; any length that runs past
            // the window jumps to limit, which ends the outer loop.
            int limit = buffer.limit;
            skipPack:
            {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                    break skipPack;
                }
                buffer.skip(9);
                // Skips 9 bytes, then the low 3 bits of the next byte give a further 0 to 7 bytes
                // to skip.
                int stuffingLength = buffer.readUnsignedByte() & 0x07;
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit);
                    break skipPack;
                }
                buffer.skip(stuffingLength);
                if (buffer.bytesLeft() >= 4) {
                    if (stream.ByteReads.readInt(buffer.position, buffer.data) == 443) {
                        buffer.skip(4);
                        int len = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < len) {
                            buffer.setPosition(limit);
                            break skipPack;
                        }
                        buffer.skip(len);
                    }
                    // Then skips consecutive units whose top three bytes are 0x000001 and whose
                    // 4-byte value is neither 442 nor 441, each by its 2-byte length clamped to
                    // limit.
                    while (buffer.bytesLeft() >= 4) {
                        int startCodePrefix = stream.ByteReads.readInt(buffer.position, buffer.data);
                        if (startCodePrefix == 442 || startCodePrefix == 441 || (startCodePrefix >>> 8) != 1) {
                            break;
                        }
                        buffer.skip(4);
                        if (buffer.bytesLeft() < 2) {
                            buffer.setPosition(limit);
                            break;
                        }
                        int pesPacketLength = buffer.readUnsignedShort();
                        int skip = Math.min(buffer.limit, buffer.position + pesPacketLength);
                        buffer.setPosition(skip);
                    }
                } else {
                    buffer.setPosition(limit);
                }
            }
            lastScrPosition = buffer.position;
        }
        // When every valid value stayed at least 100000 below targetTime, the last one is returned
        // with code -2 and the end of the last unit processed; with no valid value the result is
        // NO_RESULT.
        return lastScrTimeUs != -9223372036854775807L
                ? new extractor.SearchResult(lastScrTimeUs, -2, initialPosition + lastScrPosition)
                : extractor.SearchResult.NO_RESULT;
    }

    @Override
    public String getQualifiedName(int index) {
        // Example: prefix parts [a, b] and class parts [Outer, Inner] give a/b/Outer.Inner; an
        // empty prefix gives just Outer.Inner.
        tuples.ValueTriple parts = buildRecord(index);
        List prefix = (List) parts.first;
        String className = collections.Joiner.join((Iterable) parts.second, ".", null, null, null, 62);
        String prefixString = prefix.isEmpty() ? "" : collections.Joiner.join((Iterable) prefix, "/", null, null, null, 62) + '/';
        return prefixString + className;
    }

    @Override
    public String getString(int index) {
        // A null entry fails the not-null check, which names the expression in its message.
        String s = (String) ((metadata.StringTable) payload).strings.get(index);
        checks.Checks.checkNotNullValue(s, "strings.getString(index)");
        return s;
    }

    @Override
    public boolean isLocal(int index) {
        // Rebuilds the whole parent chain on every call; the result is true when any entry in that
        // chain has the ordinal-2 kind.
        tuples.ValueTriple p = buildRecord(index);
        return (Boolean) p.third;
    }

    public void clear() {
        payload = null;
        owner = null;
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] original) {
        // Traces of at most 1024 frames come back unchanged. Longer ones go through the first
        // filter in payload, because the loop body runs once, so the array must hold at least one
        // filter. If the result still exceeds 1024 frames, the owner MiddleTrimmer shortens it.
        if (original.length <= 1024) return original;
        trace.StackTrimmer[] filters = (trace.StackTrimmer[]) payload;
        var partial = original;
        for (int loop = 0; loop < 1; loop++) {
            trace.StackTrimmer cur = filters[loop];
            if (partial.length <= 1024) break;
            partial = cur.filterStackTrace(original);
        }
        if (partial.length > 1024) {
            partial = ((trimming.MiddleTrimmer) owner).filterStackTrace(partial);
        }
        return partial;
    }

    @Override
    public paging.flow.BooleanTask createCodec(codec.AdapterConfig config) throws IOException {
        String codecName = config.codecInfo.name;
        paging.flow.BooleanTask cb = null;
        MediaCodec mc = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            mc = MediaCodec.createByCodecName(codecName);
            formats.FormatInfo format = config.format;
            codec.BufferEnqueuer cq;
            int mode;
            // Mode 0, with an AsyncEnqueuer on the owner thread, is chosen below SDK 34, and on
            // SDK 34 when the sample MIME type is not supported; otherwise mode 4 with an
            // ActionDispatcher. Example: SDK 34 with a supported type, or any SDK from 35 up,
            // gives mode 4.
            if (!(platform.Device.sdkInt >= 34) || platform.Device.sdkInt < 35 && !formats.MimeCheck.supportsType(format.sampleMimeType)) {
                mode = 0;
                cq = new codec.AsyncEnqueuer(mc, (HandlerThread) ((threads.ThreadSupplier) owner).get());
            } else {
                mode = 4;
                cq = new app.dispatch.ActionDispatcher(25, mc);
            }
            // The payload supplier provides the wrapper's thread; both suppliers come from the
            // TaskHandler(int id) constructor.
            cb = new paging.flow.BooleanTask(mc, (HandlerThread) ((threads.ThreadSupplier) payload).get(), cq);
            // The trace section covers only building the codec and its wrappers; configure runs
            // after it is closed.
            Trace.endSection();
            paging.flow.BooleanTask.configure(cb, config.mediaFormat, config.surface, config.crypto, mode);
            return cb;
        } catch (Exception ex) {
            // On failure the most complete object is released, the wrapper if it was built and
            // otherwise the bare MediaCodec, and the exception is rethrown.
            if (cb == null) {
                if (mc != null) {
                    mc.release();
                }
            } else {
                cb.release();
            }
            throw ex;
        }
    }

    public void respondWithError(String s) {
        try {
            // Builds {"version":2,"id":payload,"error":s}; a JSON or posting failure is logged
            // under tag "d" and not propagated.
            JSONObject object = new JSONObject();
            object.put("version", 2);
            object.put("id", payload);
            object.put("error", s);

            ((bridge.BridgeSession) owner).channel.post(object.toString());
        } catch (Exception e) {
            logging.LogUtil.warn("d", "Responding with error failed", e);
        }
    }

    public void registerMethod(String name, functions.Action1 configure) {
        Map<String, signatures.FunctionInfo> map = ((signatures.SignatureTable) owner).entries;
        signatures.FunctionBuilder builder = new signatures.FunctionBuilder(this, name);
        // configure must fill the builder's parameters and return type before they are read; each
        // parameter is a pair of descriptor string and TypeInfo.
        configure.invoke(builder);

        ArrayList params = builder.parameters;
        ArrayList<String> params2 = new ArrayList<String>(collections.Sizes.sizeOrDefault(params, 10));
        for (tuples.ValuePair pair : (ArrayList<tuples.ValuePair>) params) {
            params2.add((String) pair.first);
        }
        String ret = (String) builder.returnType.first;
        String functionName = builder.name;
        checks.Checks.checkNotNullParameter(ret, "ret");
        // Example: name get with return java/lang/String ends in )Ljava/lang/String;, while a
        // one-character return such as V is kept as V; parameter strings are joined through
        // TypeDescriptors.WRAP.
        String jvmDescriptor =
                functionName +
                        '(' +
                        collections.Joiner.join(params2, "", null, null, descriptors.TypeDescriptors.WRAP, 30) +
                        ')' + ((ret.length() <= 1) ? ret : ("L" + ret + ';'));

        String internalName = (String) payload;
        checks.Checks.checkNotNullParameter(internalName, "internalName");
        checks.Checks.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        // Keys are internalName.descriptor, so registering the same name and descriptor twice
        // replaces the earlier FunctionInfo.
        String key = internalName + '.' + jvmDescriptor;
        signatures.TypeInfo returnInfo = (signatures.TypeInfo) builder.returnType.second;
        ArrayList<signatures.TypeInfo> paramInfos = new ArrayList<signatures.TypeInfo>(collections.Sizes.sizeOrDefault(params, 10));
        for (tuples.ValuePair param : (ArrayList<tuples.ValuePair>) params) {
            paramInfos.add((signatures.TypeInfo) param.second);
        }
        map.put(key, new signatures.FunctionInfo(returnInfo, paramInfos));
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // payload is the uploaded file; a non-success response only re-shows the attachment layout
        // and leaves the attachment in place.
        File srcFile = (File) payload;
        if (!response.isSuccessful()) {
            MessageChatActivity owner2 = (MessageChatActivity) owner;
            owner2.attachmentLayout.setVisibility(View.VISIBLE);
            return;
        }
        MessageChatActivity owner2 = (MessageChatActivity) owner;
        Toast.makeText(owner2.self, (String) response.body() + " File Upload Success", Toast.LENGTH_LONG).show();
        boolean isFileSaved = false;
        // Tries the copy once. An IOException is printed and stops the
        // loop.
        while (!isFileSaved) {
            try {
                // The copy goes into the messages folder under the chat key followed by the
                // original file name; item 0 is then refreshed and a scroll is posted to the list.
                isFileSaved = app.ui.MediaFiles.copyToFolder(srcFile, app.ui.MediaFiles.messagesFolder, owner2.buildChatKey() + srcFile.getName());
                owner2.messageAdapter.notifyItemChanged(0);
                owner2.messageList.post(new app.reactnative.packages.ScrollRunnable(11, this));
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        // Runs whether the copy succeeded, returned false or threw.
        owner2.clearAttachment();
    }

    /**
     * Copies the payload HashMap into a read-only map on the first call and caches it in owner, so
     * later changes to payload are not seen; synchronized so that concurrent first calls share one
     * copy.
     */
    public synchronized Map unmodifiableMap() {
        if (((Map) owner) == null) {
            owner = Collections.unmodifiableMap(new HashMap<>((HashMap) payload));
        }
        return (Map) owner;
    }

    public boolean isInBackStack(nav.NavNode destination) {
        checks.Checks.checkNotNullParameter(destination, "destination");
        int baseId = nav.NavNode.BASE_ID;
        // Walks the sequence generated from destination along PARENT links and returns true at the
        // first node whose id is in the payload set, except that a matching group counts only when
        // its start node has destination's id.
        for (Iterator iterator = sequences.SequenceBuilder.generate(destination, nav.NodeLinks.PARENT).iterator(); iterator.hasNext();) {
            nav.NavNode current = (nav.NavNode) iterator.next();
            if (!((HashSet) payload).contains(current.id)) {
                continue;
            }
            if (!(current instanceof nav.NavGroup)) {
                return true;
            }
            int baseGroupId = nav.NavGroup.BASE_GROUP_ID;
            if (destination.id == navutil.NavGroups.findStart((nav.NavGroup) current).id) {
                return true;
            }
        }
        return false;
    }

    public TaskHandler(int kind, Object payload, Object owner, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        // Only this constructor sets y, mirroring owner.
        this.y = owner;
    }

    /** As a list page's binding (ItemListFragment2): its list view, under the name the ledger observer reads. */
    public Object y;

    public TaskHandler(ConstraintLayout layout, Object payload, View view, int kind) {
        this.kind = kind;
        this.payload = payload;
        owner = view;
    }

    @Override
    public void onDialogAttached(android.app.Dialog v) {
        // Every kind, 12 and 25 included, just dismisses the dialog.
        switch (kind) {
            default -> v.dismiss();
            case 12 -> v.dismiss();
            case 25 -> v.dismiss();
        }
    }

    public TaskHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    public void onRegisterFailed(Throwable throwable) {
        MeasurementComponent baseComponent = (MeasurementComponent) owner;
        baseComponent.prepare();
        baseComponent.registering = false;
        ComponentOwner appMetadata = (ComponentOwner) baseComponent.host;
        // With the retry flag off, continueTriggers runs and the error is logged; the failed URI
        // is neither queued nor stored.
        if (appMetadata.config.isEnabled(null, Flags.TRIGGER_RETRY)) {
            int category = 2;
            // Classification needs its flag on and a non-null message. IllegalStateException, a
            // message containing garbage collected, or a ServiceUnavailableException gives
            // category 1, and also sets backgroundRestricted when the message mentions Background.
            // A SecurityException not ending in READ_DEVICE_CONFIG gives 3, and anything else
            // keeps 2.
            if (appMetadata.config.isEnabled(null, Flags.ERROR_CLASSIFICATION)) {
                String message = throwable.getMessage();
                baseComponent.backgroundRestricted = false;
                if (message != null) {
                    if (!(throwable instanceof IllegalStateException) && !message.contains("garbage collected") && !throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                        if ((throwable instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                            category = 3;
                        }
                    } else {
                        if (message.contains("Background")) {
                            baseComponent.backgroundRestricted = true;
                        }
                        category = 1;
                    }
                }
            }
            // Outcome 0 (category 1) re-queues the URI and resets the delay to 1; outcome 1
            // (category 2) re-queues it with backoff; outcome 2 (category 3) drops it into the
            // stored array.
            int outcome = category - 1;
            TriggerUri triggerUri = (TriggerUri) payload;
            if (outcome != 0) {
                if (outcome != 1) {
                    if (outcome == 2) {
                        DiagnosticLog log = baseComponent.log();
                        LogValue appId = DiagnosticLog.wrap(appMetadata.identity().appId());
                        log.error.reportPair(appId, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                        SparseArray background = baseComponent.settings().loadTriggerUris();
                        // The dropped URI is saved in the persisted SparseArray under its source
                        // with its timestamp, replacing any earlier entry for that source.
                        background.put(triggerUri.source, triggerUri.timestamp);
                        baseComponent.settings().saveTriggerUris(background);
                        baseComponent.retryDelay = 1;
                        baseComponent.continueTriggers();
                    }
                    return;
                }
                baseComponent.pendingTriggers().add(triggerUri);
                // The backoff runs 1, 2, 4, 8, 16 and 32 seconds; on the seventh straight failure
                // the delay is 64, so it resets to 1 and nothing is scheduled, leaving the URI
                // queued.
                if (baseComponent.retryDelay > 32) {
                    baseComponent.retryDelay = 1;
                    DiagnosticLog log = baseComponent.log();
                    LogValue appId = DiagnosticLog.wrap(appMetadata.identity().appId());
                    LogValue error = DiagnosticLog.wrap(throwable.toString());
                    log.warn.reportPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable");
                    return;
                }
                DiagnosticLog log2 = baseComponent.log();
                LogValue appId = DiagnosticLog.wrap(appMetadata.identity().appId());
                LogValue delayValue = DiagnosticLog.wrap(String.valueOf(baseComponent.retryDelay));
                LogValue error = DiagnosticLog.wrap(throwable.toString());
                log2.warn.reportTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayValue, error);
                int delay = baseComponent.retryDelay;
                if (baseComponent.retryTask == null) {
                    baseComponent.retryTask = new DelayedTask(baseComponent, appMetadata, 0);
                }
                baseComponent.retryTask.schedule(delay * 1000);
                baseComponent.retryDelay <<= 1;
                return;
            }
            DiagnosticLog log3 = baseComponent.log();
            LogValue appId = DiagnosticLog.wrap(appMetadata.identity().appId());
            LogValue error = DiagnosticLog.wrap(throwable.toString());
            log3.warn.reportPair(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
            baseComponent.retryDelay = 1;
            baseComponent.pendingTriggers().add(triggerUri);
        } else {
            baseComponent.continueTriggers();
            baseComponent.log().error.report(throwable, "registerTriggerAsync failed with throwable");
        }
    }

    public void respond(Object result) {
        try {
            // Same reply shape as respondWithError, with a result field in place of error.
            JSONObject object = new JSONObject();
            object.put("version", 2);
            object.put("id", payload);
            object.put("result", result);

            ((bridge.BridgeSession) owner).channel.post(object.toString());
        } catch (Exception e) {
            logging.LogUtil.warn("d", "Responding failed", e);
        }
    }

    public TaskHandler(com.google.crypto.tink.internal.q_2 keyValue, HashMap entries, HashMap extra) {
        kind = 13;
        payload = keyValue;
        owner = entries;
    }

    public TaskHandler(stream.StreamExtractor streamExtractor) {
        kind = 5;
        owner = streamExtractor;
        // A 4-byte scratch reader, matching the 4-byte entries that readPackets consumes.
        payload = new bits.BitReader(new byte[4], 4, 3, (byte) 0);
    }

    public void emit(Object obj) {
        reactive.RequestSender sender = (reactive.RequestSender) payload;
        // Raises the counter in the current pair by one and pairs it with obj; starting from
        // Integer.MIN_VALUE, the first emit stores MIN_VALUE + 1.
        tuples.ValuePair state = new tuples.ValuePair(((Number) ((tuples.ValuePair) sender.getValue()).first).intValue() + 1, obj);
        sender.getClass();
        sender.update(null, state);
    }

    public binding.ItemStatusBinding newNamedRef(naming.RequestMeta name, String suffix) {
        checks.Checks.checkNotNullParameter(name, "name");
        String text = name.asString();
        checks.Checks.checkNotNullValue(text, "name.asString()");
        // The key text is the name's string with suffix appended, so foo and Bar give fooBar.
        descriptors.SignatureKey value = new descriptors.SignatureKey(text.concat(suffix));
        return new binding.ItemStatusBinding(this, value);
    }

    @Override
    public void onTextChanged(android.app.Dialog dialog, Editable editable) {
        switch (kind) {
            default -> {
                {
                    ModelContact modelContact = (ModelContact) payload;
                    modelContact.setContactStatus("DENIED");
                    app.group.ui.RefreshListFragment fragment = (app.group.ui.RefreshListFragment) owner;
                    RequestViewModel requestViewModel = fragment.viewModel;
                    Context context = fragment.context;
                    requestViewModel.getClass();
                    // cachedError is replaced before the request is enqueued and observed, so the
                    // observer attaches to the new LiveData rather than an earlier one; kind 25
                    // below does the same with a different fragment and observer.
                    requestViewModel.cachedError = new MutableLiveData();
                    ApiClient.getUserApi().saveContactInfo(modelContact).enqueue(new MultiModeResponseHandler(16, requestViewModel, context, false));
                    requestViewModel.cachedError.observe(fragment.requireActivity(), new app.listeners.ResultObserver2(fragment, 16, "User Request Rejected Successfully."));
                    dialog.dismiss();
                }
            }
            case 11 -> {
                String payload = (String) this.payload;
                // Kind 11 passes the payload string to assignTestPaper.
                StudyTestPaperAssignActivity.assignTestPaper((StudyTestPaperAssignActivity) owner, payload);
                dialog.dismiss();
            }
            case 12 -> {
                {
                    WalletActivity walletActivity = (WalletActivity) owner;
                    VoucherPartnerViewModel viewModel = walletActivity.viewModel;
                    WalletActivity mcontext = walletActivity.hostActivity;
                    ModelVoucher voucherData = (ModelVoucher) payload;
                    String reddemVoucherId = voucherData.getId();
                    viewModel.cache.getClass();
                    MutableLiveData liveData = new MutableLiveData();
                    ApiClient.getPaymentApi().redeemVoucher(reddemVoucherId).enqueue(new WalletCallback(liveData, mcontext, 0));
                    // Kind 12 does not dismiss the dialog here; the dialog is handed to the
                    // observer.
                    liveData.observe(walletActivity, new app.listeners.ResultObserver2(this, 15, dialog));
                }
            }
            case 25 -> {
                {
                    ModelContact modelContact = (ModelContact) payload;
                    modelContact.setContactStatus("DENIED");
                    app.group.ui.ContactRequestsFragment fragment = (app.group.ui.ContactRequestsFragment) owner;
                    RequestViewModel requestViewModel = fragment.viewModel;
                    Context context2 = fragment.context;
                    requestViewModel.getClass();
                    requestViewModel.cachedError = new MutableLiveData();
                    ApiClient.getUserApi().saveContactInfo(modelContact).enqueue(new MultiModeResponseHandler(16, requestViewModel, context2, false));
                    requestViewModel.cachedError.observe(fragment.requireActivity(), new app.group.ui.RequestObserver(fragment, 1));
                    dialog.dismiss();
                }
            }
        }
    }

    public TaskHandler(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            default -> {
                // Any kind other than 9 gets an empty HashMap payload and a null owner, the shape
                // unmodifiableMap reads.
                payload = new HashMap<>();
            }
            case 9 -> {
                // Kind 9 seeds the state with (Integer.MIN_VALUE, null) for emit to count from,
                // and owner wraps the same sender in an ActionHandler.
                reactive.RequestSender sender = (reactive.RequestSender) (payload = reactive.StateFlows.create(new tuples.ValuePair(Integer.MIN_VALUE, null)));
                owner = new app.actions.ActionHandler(3, sender);
            }
        }
    }

    public TaskHandler(metadata.StringTable strings, metadata.QualifiedNameTable qualifiedNames) {
        kind = 29;
        checks.Checks.checkNotNullParameter(strings, "strings");
        checks.Checks.checkNotNullParameter(qualifiedNames, "qualifiedNames");
        payload = strings;
        owner = qualifiedNames;
    }

    public TaskHandler(trace.StackTrimmer[] filters) {
        kind = 24;
        payload = filters;
        // MiddleTrimmer(2) is the fallback that filterStackTrace applies when the payload filter
        // leaves more than 1024 frames.
        owner = new trimming.MiddleTrimmer(2);
    }

    public tuples.ValueTriple buildRecord(int index) {
        LinkedList<String> record = new LinkedList<String>();
        LinkedList<String> list = new LinkedList<String>();
        boolean isLocal = false;
        // Follows parent indices from index until -1, adding each name at the front so that both
        // lists read root first.
        int c = index;
        while (c != -1) {
            metadata.QualifiedNameEntry content = (metadata.QualifiedNameEntry) ((metadata.QualifiedNameTable) owner).names.get(c);
            String name = (String) ((metadata.StringTable) payload).strings.get(content.shortName);
            metadata.NameKind nameKind = content.kind;
            checks.Checks.checkNotNull(nameKind);
            // Ordinal 1 names go to the first list, joined with / as the prefix, and ordinals 0
            // and 2 go to the second, joined with a dot; ordinal 2 also marks the name local, and
            // any other ordinal is skipped.
            switch (nameKind.ordinal()) {
                case 1 -> record.addFirst(name);
                case 2 -> {
                    list.addFirst(name);
                    isLocal = true;
                }
                case 0 -> list.addFirst(name);
            }
            c = content.parent;
        }
        // Example: the chain a(1), b(1), Outer(0), Inner(0) gives [a, b], [Outer, Inner] and
        // false.
        return new tuples.ValueTriple(record, list, (isLocal));
    }

    public TaskHandler(media.TimeAdjuster adjuster) {
        kind = 4;
        payload = adjuster;
        owner = new media.ParsableBytes();
    }

    public TaskHandler(int id) {
        kind = 27;
        // b1, stored in payload, supplies the wrapper's thread in createCodec, and b2, stored in
        // owner, supplies the AsyncEnqueuer thread.
        threads.ThreadSupplier b1 = new threads.ThreadSupplier(id, 2);
        threads.ThreadSupplier b2 = new threads.ThreadSupplier(id, 3);
        payload = b1;
        owner = b2;
    }

    public TaskHandler(signatures.SignatureTable other, String className) {
        kind = 8;
        checks.Checks.checkNotNullParameter(className, "className");
        owner = other;
        // className becomes the internalName prefix of every key that registerMethod writes.
        payload = className;
    }
}
