/*
 * A single class that implements many unrelated callbacks, where the integer kind fixed at
 * construction picks the behaviour. Every method except release switches on kind, handles a few
 * specific values, and sends every other value to its default branch. The work covers creating
 * media extractors, either directly or through reflection, and decoding Android Bundles into
 * track-selection, ad and cue objects. It also parses serialized AEAD key protos into key objects,
 * reacts to permission results through static state held in SessionManager, and builds components
 * from a container. Nothing is shared between instances beyond that static state and the lazily
 * created LibraryVersionRegistrar.
 */
package factory;

import app.ui.SessionManager;

import tracks.ReleasableHolder;
import tracks.TrackSelectionItem;
import tracks.TrackSelectionItemList;

import extractor.ExtractorsFactory;
import extractor.MediaExtractor;

import collect.EmptyImmutableList;
import collect.ImmutableCollection;
import collect.ImmutableList;
import collect.ImmutableSequence;

import app.media.SerializationRegistry;

import aead.AesEaxParameters;
import aead.AesGcmParameters;
import aead.AesGcmSivParameters;
import aead.AesKeyBuilder;
import aead.ChaCha20Poly1305KeyFactory;
import aead.Variant;
import aead.XChaCha20Poly1305KeyFactory;

import builders.AesGcmKeyBuilder;

import text.Cue;
import keys.Bytes;
import keys.Key;

import bundling.BundleCreator;
import bundling.Bundleable;
import bundling.TrackType;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ads.AdGroup;
import ads.AdPlaybackState;

import bundleutil.BundleUtils;

import versioning.LibraryVersion;
import versioning.LibraryVersionDescriptor;
import versioning.LibraryVersionRegistrar;

import binding.ItemFooterBinding;

import message.ProtoMessage;

import holder.ValueHolder;

import function.Mapper;

import errors.ErrorClassifier;
import errors.ErrorInfo;

import config.ConfigSource;

import init.Initializer;

import components.ComponentFactory;
import components.Dependency;

import altextractor.AlternateExtractor;
import defaultextractor.DefaultExtractor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.widget.Toast;

import com.facebook.react.uimanager.events.o_2;

import com.google.crypto.tink.internal.d_2;
import com.google.crypto.tink.internal.q_2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import proto.AesEaxKey;
import proto.AesGcmKey;
import proto.AesGcmSivKey;
import proto.ChaCha20Poly1305Key;
import proto.OutputPrefixType;
import proto.XChaCha20Poly1305Key;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The kind value is never changed after construction, and every switch falls to its default branch
 * for unmatched values. So a kind meant for one method still produces a result from any other
 * method's default path instead of failing.
 */
public final class KeyParamsFactory implements ActivityResultCallback {
    // Selects which behaviour each of the implemented callbacks uses
    public final int kind;

    /**
     * Stores the selector that every switching method reads on each call.
     */
    public KeyParamsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new one-element array on every call, so callers never share extractor instances.
     * Kind 15 yields an AlternateExtractor and any other kind a DefaultExtractor.
     */
    @Override // extractor.ExtractorsFactory
    public final MediaExtractor[] createExtractors() {
        switch (this.kind) {
            case 15:
                return new MediaExtractor[]{new AlternateExtractor()};
            default:
                return new MediaExtractor[]{new DefaultExtractor()};
        }
    }

    /**
     * Kind 0 unwraps a ValueHolder. Every other kind treats the argument as a ProtoMessage and
     * serializes it to bytes, so passing the wrong type throws ClassCastException at the cast.
     */
    @Override // function.Mapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ValueHolder) obj).value;
            default:
                ProtoMessage protoMessage = (ProtoMessage) obj;
                ItemFooterBinding itemFooterBinding = SerializationRegistry.serializer;
                // Calling getClass on the static serializer throws NullPointerException when it is
                // unset, before any stream is created.
                itemFooterBinding.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // The serializer writes into a fresh in-memory stream owned only by this call.
                    itemFooterBinding.write(protoMessage, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                // When write throws IOException, the exception is dropped and whatever bytes were
                // written before the failure are returned, which may be an empty array.
                return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Does not consult kind: it casts the argument to ReleasableHolder and releases its resource.
     * A null resource field throws NullPointerException.
     */
    public final void release(Object obj) {
        ReleasableHolder releasableHolder = (ReleasableHolder) obj;
        releasableHolder.resource.release();
    }

    @Override // bundling.BundleCreator
    public final Bundleable fromBundle(Bundle bundle) {
        ImmutableSequence list;
        switch (this.kind) {
            case 4:
                // A missing list under key "0" yields the shared empty sequence rather than null,
                // so the array built below is empty but never null.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList == null) {
                    ImmutableCollection immutableCollection = ImmutableList.EMPTY;
                    list = EmptyImmutableList.INSTANCE;
                } else {
                    list = BundleUtils.fromList(TrackType.CREATOR, parcelableArrayList);
                }
                // An absent key "1" gives an empty name string rather than null.
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new TrackSelectionItem(string, (TrackType[]) list.toArray(new TrackType[0]));
            case 5:
                // Without key "0", the no-argument TrackSelectionItemList constructor is used.
                // Otherwise each element is decoded by TrackSelectionItem.CREATOR.
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList2 == null) {
                    return new TrackSelectionItemList();
                }
                return new TrackSelectionItemList((TrackSelectionItem[]) BundleUtils.fromList(TrackSelectionItem.CREATOR, parcelableArrayList2).toArray(new TrackSelectionItem[0]));
            case 9:
                // Ad groups live under key "1". A missing list gives a zero-length array, so
                // AdPlaybackState always receives a non-null array.
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdGroup[] adGroupArr;
                if (parcelableArrayList3 == null) {
                    adGroupArr = new AdGroup[0];
                } else {
                    adGroupArr = new AdGroup[parcelableArrayList3.size()];
                    for (int i = 0; i < parcelableArrayList3.size(); i++) {
                        // Each element must be a Bundle, otherwise the cast throws
                        // ClassCastException. Order is preserved by index.
                        adGroupArr[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList3.get(i));
                    }
                }
                // Key "2" defaults to 0.
                long j = bundle.getLong(Integer.toString(2, 36), 0L);
                // Key "3" defaults to -9223372036854775807, which is Long.MIN_VALUE + 1.
                long j2 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                // Bundle.getInt without a default returns 0 when key "4" is absent.
                int i2 = bundle.getInt(Integer.toString(4, 36));
                return new AdPlaybackState(adGroupArr, j, j2, i2);
            case 10:
                // Keys "0" and "5" fall back to 0 through the default-less getLong calls, while
                // key "1" falls back to -1.
                long j3 = bundle.getLong(Integer.toString(0, 36));
                int i3 = bundle.getInt(Integer.toString(1, 36), -1);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long j4 = bundle.getLong(Integer.toString(5, 36));
                boolean z = bundle.getBoolean(Integer.toString(6, 36));
                // Absent int and long arrays are replaced by empty arrays, so AdGroup never
                // receives null for either.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr = new Uri[0];
                // toArray with a zero-length Uri array allocates a correctly sized result. A
                // non-Uri element throws ArrayStoreException. A missing list reuses the empty
                // array.
                Uri[] uriArr2 = parcelableArrayList4 != null ? (Uri[]) parcelableArrayList4.toArray(uriArr) : uriArr;
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new AdGroup(j3, i3, intArray, uriArr2, longArray, j4, z);
            default:
                // Keys "0" to "3" hold the text, two alignments and a bitmap. Each may be absent
                // and is then passed on as null.
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                if (charSequence == null) {
                    charSequence = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                Layout.Alignment alignment3 = alignment2 != null ? alignment2 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                if (bitmap == null) {
                    bitmap = null;
                }
                // Key "g" is read at the end of the method, and this value stays 0 when that key
                // is absent.
                float f = 0.0f;
                // Keys 4 and 5 are only read as a pair
                float f2;
                int i5;
                // Both keys must be present. For example, a bundle with "4" but no "5" ignores the
                // stored float and uses -3.4028235E38f (that is, -Float.MAX_VALUE) and
                // Integer.MIN_VALUE.
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                    f2 = bundle.getFloat(Integer.toString(4, 36));
                    i5 = bundle.getInt(Integer.toString(5, 36));
                } else {
                    f2 = -3.4028235E38f;
                    i5 = Integer.MIN_VALUE;
                }
                // Keys "6", "7" and "8" are read independently, each falling back to
                // Integer.MIN_VALUE or -Float.MAX_VALUE when missing.
                int i4 = Integer.MIN_VALUE;
                int i6 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float f3 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    i4 = bundle.getInt(Integer.toString(8, 36));
                }
                // Keys 10 and 9 are only read as a pair
                float f4;
                int i7;
                // Here the float comes from key "a" and the int from key "9". Either missing
                // resets both to the sentinels.
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    f4 = bundle.getFloat(Integer.toString(10, 36));
                    i7 = bundle.getInt(Integer.toString(9, 36));
                } else {
                    f4 = -3.4028235E38f;
                    i7 = Integer.MIN_VALUE;
                }
                // Keys "b" and "c" fall back to -Float.MAX_VALUE independently.
                float f5 = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f;
                float f6 = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f;
                // Stays -16777216 unless key "d" is present.
                int i8 = -16777216;
                boolean z2 = bundle.containsKey(Integer.toString(13, 36));
                if (z2) {
                    i8 = bundle.getInt(Integer.toString(13, 36));
                }
                // Uses the non-short-circuit & on booleans, so the flag from key "e" only survives
                // when key "d" is also present. For example, "e" true without "d" gives false.
                boolean z3 = bundle.getBoolean(Integer.toString(14, 36), false) & z2;
                // Key "f" falls back to Integer.MIN_VALUE.
                int i9 = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE;
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    f = bundle.getFloat(Integer.toString(16, 36));
                }
                // Argument order matters: the key "4"/"5" pair goes in as f2 and i5, and the
                // "a"/"9" pair as i7 then f4. Swapping positions would silently mix the fields.
                return new Cue(charSequence, alignment, alignment3, bitmap, f2, i5, i6, f3, i4, i7, f4, f5, f6, z3, i8, i9, f);
        }
    }

    @Override // com.google.crypto.tink.internal.d_2
    public final Key e(q_2 proto) throws GeneralSecurityException {
        // These messages are used by the catch clauses of the EAX and GCM branches and by the SIV,
        // ChaCha and XChaCha prefix errors. The EAX and GCM branches build their own prefix error
        // text inline.
        String str = "Parsing AesEaxcKey failed";
        String str2 = "Parsing AesGcmKey failed";
        String str3 = "Unable to parse OutputPrefixType: ";
        switch (this.kind) {
            case 24:
                Bytes bytes = Bytes.INSTANCE;
                String str4 = "type.googleapis.com/google.crypto.tink.AesEaxKey";
                // proto.r must hold a String, otherwise the cast throws ClassCastException before
                // the comparison.
                if (((String) proto.r).equals(str4)) {
                    try {
                        // Only InvalidProtocolBufferException from this parse is rewrapped as
                        // GeneralSecurityException. The checks below throw their own exceptions,
                        // which are not caught here.
                        AesEaxKey parseFrom = AesEaxKey.parseFrom((ByteString) proto.B, ExtensionRegistryLite.getEmptyRegistry());
                        if (parseFrom.getVersion() == 0) {
                            Variant variant = Variant.AES_EAX_NO_PREFIX;
                            int size = parseFrom.getKeyValue().size();
                            // Accepts only 16-, 24- or 32-byte keys.
                            // InvalidAlgorithmParameterException is a GeneralSecurityException
                            // subclass, so callers catching the latter also see this.
                            if (size == 16 || size == 24 || size == 32) {
                                int ivSize = parseFrom.getParams().getIvSize();
                                // The IV size is read from the parsed key's params and must be 12
                                // or 16. For example, 8 throws with that size in the message.
                                if (ivSize == 12 || ivSize == 16) {
                                    OutputPrefixType outputPrefixType = (OutputPrefixType) proto.D;
                                    // Ordinal 1 selects TINK and ordinals 2 and 4 select CRUNCHY.
                                    // Ordinal 3 falls through every branch and keeps the NO_PREFIX
                                    // initial value. Ordinal 0 or any other value throws with the
                                    // enum's number.
                                    int ordinal = outputPrefixType.ordinal();
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                if (ordinal != 4) {
                                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                                }
                                                variant = Variant.AES_EAX_CRUNCHY;
                                            }
                                        } else {
                                            variant = Variant.AES_EAX_CRUNCHY;
                                        }
                                    } else {
                                        variant = Variant.AES_EAX_TINK;
                                    }
                                    // The third argument is fixed at 16 whatever the parsed key
                                    // holds. The first two come from the checks above.
                                    AesEaxParameters aesEaxParameters = new AesEaxParameters(size, ivSize, 16, variant);
                                    AesKeyBuilder aesKeyBuilder = new AesKeyBuilder(0, false);
                                    // The builder fields are cleared before being set, so nothing
                                    // set by the constructor leaks into the key. The key bytes
                                    // come from o_2.s applied to the raw key value together with
                                    // Bytes.INSTANCE.
                                    aesKeyBuilder.keyBytes = null;
                                    aesKeyBuilder.idRequirement = null;
                                    aesKeyBuilder.parameters = aesEaxParameters;
                                    aesKeyBuilder.keyBytes = o_2.s(parseFrom.getKeyValue().toByteArray(), bytes);
                                    aesKeyBuilder.idRequirement = (Integer) proto.E;
                                    // The id requirement from proto.E is an Integer that may be
                                    // null. Any consistency check against the variant happens
                                    // inside build.
                                    return aesKeyBuilder.build();
                                }
                                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                            }
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused) {
                        throw new GeneralSecurityException(str);
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
            case 25:
                Bytes bytes2 = Bytes.INSTANCE;
                String str5 = "type.googleapis.com/google.crypto.tink.AesGcmKey";
                if (((String) proto.r).equals(str5)) {
                    try {
                        // Same flow as the EAX branch, but no IV size is read from the parsed key.
                        // It is fixed at 12 when the parameters are built.
                        AesGcmKey parseFrom2 = AesGcmKey.parseFrom((ByteString) proto.B, ExtensionRegistryLite.getEmptyRegistry());
                        if (parseFrom2.getVersion() == 0) {
                            Variant variant2 = Variant.AES_GCM_NO_PREFIX;
                            int size2 = parseFrom2.getKeyValue().size();
                            // GCM allows 16-, 24- or 32-byte keys, the same set as EAX.
                            if (size2 == 16 || size2 == 24 || size2 == 32) {
                                OutputPrefixType outputPrefixType2 = (OutputPrefixType) proto.D;
                                // Same ordinal mapping as EAX: 1 gives TINK, 2 or 4 give CRUNCHY,
                                // 3 keeps NO_PREFIX, and anything else throws.
                                int ordinal2 = outputPrefixType2.ordinal();
                                if (ordinal2 != 1) {
                                    if (ordinal2 != 2) {
                                        if (ordinal2 != 3) {
                                            if (ordinal2 != 4) {
                                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType2.getNumber());
                                            }
                                            variant2 = Variant.AES_GCM_CRUNCHY;
                                        }
                                    } else {
                                        variant2 = Variant.AES_GCM_CRUNCHY;
                                    }
                                } else {
                                    variant2 = Variant.AES_GCM_TINK;
                                }
                                // Both 12 and 16 are constants here, so only the key size and
                                // variant vary between parsed keys.
                                AesGcmParameters aesGcmParameters = new AesGcmParameters(size2, 12, 16, variant2);
                                // Constructed with 3 and finished with build. The SIV branch below
                                // uses AesKeyBuilder(1, false) and buildSiv instead.
                                AesGcmKeyBuilder aesGcmKeyBuilder = new AesGcmKeyBuilder(3);
                                aesGcmKeyBuilder.keyBytes = null;
                                aesGcmKeyBuilder.idRequirement = null;
                                aesGcmKeyBuilder.parameters = aesGcmParameters;
                                aesGcmKeyBuilder.keyBytes = o_2.s(parseFrom2.getKeyValue().toByteArray(), bytes2);
                                aesGcmKeyBuilder.idRequirement = (Integer) proto.E;
                                return aesGcmKeyBuilder.build();
                            }
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused2) {
                        throw new GeneralSecurityException(str2);
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
            case 26:
                Bytes bytes3 = Bytes.INSTANCE;
                String str6 = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
                if (((String) proto.r).equals(str6)) {
                    try {
                        AesGcmSivKey parseFrom3 = AesGcmSivKey.parseFrom((ByteString) proto.B, ExtensionRegistryLite.getEmptyRegistry());
                        // Parse failures here report "Parsing AesGcmSivKey failed" rather than one
                        // of the shared message strings.
                        if (parseFrom3.getVersion() == 0) {
                            Variant variant3 = Variant.AES_GCM_SIV_NO_PREFIX;
                            int size3 = parseFrom3.getKeyValue().size();
                            // SIV narrows the accepted key sizes to 16 or 32 bytes, so a 24-byte
                            // key that GCM accepts is rejected here.
                            if (size3 == 16 || size3 == 32) {
                                OutputPrefixType outputPrefixType3 = (OutputPrefixType) proto.D;
                                // Same ordinal mapping as the other AES branches, with the shared
                                // prefix message str3 used for the error.
                                int ordinal3 = outputPrefixType3.ordinal();
                                if (ordinal3 != 1) {
                                    if (ordinal3 != 2) {
                                        if (ordinal3 != 3) {
                                            if (ordinal3 != 4) {
                                                throw new GeneralSecurityException(str3 + outputPrefixType3.getNumber());
                                            }
                                            variant3 = Variant.AES_GCM_SIV_CRUNCHY;
                                        }
                                    } else {
                                        variant3 = Variant.AES_GCM_SIV_CRUNCHY;
                                    }
                                } else {
                                    variant3 = Variant.AES_GCM_SIV_TINK;
                                }
                                // SIV parameters take only the key size and variant, with no IV or
                                // third size value.
                                AesGcmSivParameters aesGcmSivParameters = new AesGcmSivParameters(size3, variant3);
                                AesKeyBuilder aesKeyBuilder2 = new AesKeyBuilder(1, false);
                                aesKeyBuilder2.keyBytes = null;
                                aesKeyBuilder2.idRequirement = null;
                                aesKeyBuilder2.parameters = aesGcmSivParameters;
                                aesKeyBuilder2.keyBytes = o_2.s(parseFrom3.getKeyValue().toByteArray(), bytes3);
                                aesKeyBuilder2.idRequirement = (Integer) proto.E;
                                // buildSiv is the finishing call matching AesGcmSivParameters.
                                // This branch does not use the build call of the EAX branch.
                                return aesKeyBuilder2.buildSiv();
                            }
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused3) {
                        throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
            case 27:
                Bytes bytes4 = Bytes.INSTANCE;
                String str7 = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
                if (((String) proto.r).equals(str7)) {
                    try {
                        // The ChaCha branch does no key-size check of its own. The converted key
                        // bytes go straight to ChaCha20Poly1305KeyFactory.create.
                        ChaCha20Poly1305Key parseFrom4 = ChaCha20Poly1305Key.parseFrom((ByteString) proto.B, ExtensionRegistryLite.getEmptyRegistry());
                        if (parseFrom4.getVersion() == 0) {
                            OutputPrefixType outputPrefixType4 = (OutputPrefixType) proto.D;
                            // Ordinal 1 gives TINK, 2 or 4 give CRUNCHY, and 3 explicitly gives
                            // NO_PREFIX. The null initial value is replaced on every path that
                            // does not throw.
                            int ordinal4 = outputPrefixType4.ordinal();
                            Variant variant4 = null;
                            if (ordinal4 != 1) {
                                if (ordinal4 != 2) {
                                    if (ordinal4 != 3) {
                                        if (ordinal4 != 4) {
                                            throw new GeneralSecurityException(str3 + outputPrefixType4.getNumber());
                                        }
                                        variant4 = Variant.CHACHA20_POLY1305_CRUNCHY;
                                    } else {
                                        variant4 = Variant.CHACHA20_POLY1305_NO_PREFIX;
                                    }
                                } else {
                                    variant4 = Variant.CHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                variant4 = Variant.CHACHA20_POLY1305_TINK;
                            }
                            // The id requirement from proto.E is passed through unchanged, and any
                            // check of it against the variant is left to create.
                            return ChaCha20Poly1305KeyFactory.create(variant4, o_2.s(parseFrom4.getKeyValue().toByteArray(), bytes4), (Integer) proto.E);
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused4) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
            default:
                // Reached by every kind other than 24 to 27, so an unexpected kind is treated as
                // an XChaCha20-Poly1305 parse.
                Bytes bytes5 = Bytes.INSTANCE;
                if (((String) proto.r).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        XChaCha20Poly1305Key parseFrom5 = XChaCha20Poly1305Key.parseFrom((ByteString) proto.B, ExtensionRegistryLite.getEmptyRegistry());
                        if (parseFrom5.getVersion() == 0) {
                            OutputPrefixType outputPrefixType5 = (OutputPrefixType) proto.D;
                            // Same mapping as the ChaCha branch, using the XCHACHA20_POLY1305
                            // variants.
                            int ordinal5 = outputPrefixType5.ordinal();
                            Variant variant5 = null;
                            if (ordinal5 != 1) {
                                if (ordinal5 != 2) {
                                    if (ordinal5 != 3) {
                                        if (ordinal5 != 4) {
                                            throw new GeneralSecurityException(str3 + outputPrefixType5.getNumber());
                                        }
                                        variant5 = Variant.XCHACHA20_POLY1305_CRUNCHY;
                                    } else {
                                        variant5 = Variant.XCHACHA20_POLY1305_NO_PREFIX;
                                    }
                                } else {
                                    variant5 = Variant.XCHACHA20_POLY1305_CRUNCHY;
                                }
                            } else {
                                variant5 = Variant.XCHACHA20_POLY1305_TINK;
                            }
                            Variant variant6 = variant5;
                            return XChaCha20Poly1305KeyFactory.create(variant6, o_2.s(parseFrom5.getKeyValue().toByteArray(), bytes5), (Integer) proto.E);
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused5) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
                // A type URL mismatch falls out of the if and throws IllegalArgumentException, not
                // GeneralSecurityException.
                throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
    }

    /**
     * Kind 6 looks up the FLAC extractor through reflection and every other kind the MIDI
     * extractor. Missing classes or methods surface as the declared checked exceptions, and
     * asSubclass throws ClassCastException if the class is not a MediaExtractor.
     */
    public final Constructor newExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        switch (this.kind) {
            case 6:
                Constructor constructor = null;
                // isAvailable is invoked statically with a null receiver. Any result other than
                // Boolean.TRUE, including null, returns null instead of a constructor. The FLAC
                // constructor returned takes a single int.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(Integer.TYPE) : constructor;
            default:
                // Returns the no-argument constructor. No availability check is made for this
                // class.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(null);
        }
    }

    @Override // result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                Map<String, Boolean> map = (Map) obj;
                // An empty map leaves all state untouched and shows nothing.
                if (map.size() != 0) {
                    boolean allGranted = true;
                    // The loop does not stop early. A single false entry is enough to clear
                    // allGranted.
                    for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                        if (!entry.getValue().booleanValue()) {
                            allGranted = false;
                        }
                    }
                    if (allGranted) {
                        SessionManager.permissionGranted.setValue(Boolean.TRUE);
                        return;
                    }
                    // The rationale check covers SessionManager.permissions, not the map keys. If
                    // no listed permission wants a rationale, the user is sent to the app's
                    // settings page. Otherwise a toast asks again.
                    boolean noRationaleShown = true;
                    for (String str : SessionManager.permissions) {
                        if (SessionManager.hostActivity.shouldShowRequestPermissionRationale(str)) {
                            noRationaleShown = false;
                        }
                    }
                    if (noRationaleShown) {
                        Toast.makeText(SessionManager.hostActivity, "Please Allow Required Permissions.", 0).show();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // Uri.fromParts with the "package" scheme and the host activity's package
                        // name targets this app's details screen.
                        intent.setData(Uri.fromParts("package", SessionManager.hostActivity.getPackageName(), null));
                        intent.addFlags(1073741824);
                        intent.addFlags(8388608);
                        // The intent goes through settingsLauncher, so the later result arrives at
                        // a callback registered on that launcher rather than at this branch
                        // directly.
                        SessionManager.settingsLauncher.launch(intent);
                        return;
                    }
                    Toast.makeText(SessionManager.hostActivity, "Please Provide Required Permissions.", 0).show();
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                String[] strArr = SessionManager.permissions;
                boolean allPermissionsGranted;
                // A null permissions array counts as not granted, so the flag is not set.
                if (strArr == null) {
                    allPermissionsGranted = false;
                } else {
                    allPermissionsGranted = true;
                    for (String str2 : strArr) {
                        // Any checkSelfPermission result other than 0 clears the flag. The loop
                        // checks every permission without stopping early.
                        if (SessionManager.hostActivity.checkSelfPermission(str2) != 0) {
                            allPermissionsGranted = false;
                        }
                    }
                }
                if (allPermissionsGranted) {
                    Toast.makeText(SessionManager.hostActivity, "All Permissions Granted", 0).show();
                    SessionManager.permissionGranted.setValue(Boolean.TRUE);
                    return;
                }
                // The flag is left unchanged when any permission is still denied, so a previously
                // stored value is not reset here.
                Toast.makeText(SessionManager.hostActivity, "To Continue, Please Provide All The Required Permissions.", 1).show();
                return;
        }
    }

    @Override // errors.ErrorClassifier
    public final Object classify(ErrorInfo errorInfo) {
        switch (this.kind) {
            case 20:
                return 403;
            default:
                return -1;
        }
    }

    @Override // components.ComponentFactory
    public final Object create(q_2 componentContainer) {
        switch (this.kind) {
            case 14:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                Set set = componentContainer.m(Dependency.required(LibraryVersion.class));
                // Lazily created shared registrar (double-checked locking)
                LibraryVersionRegistrar registrar = LibraryVersionRegistrar.instance;
                // The unsynchronized read avoids taking the lock once the registrar exists. The
                // second read inside the lock keeps two racing threads from creating two
                // instances.
                if (registrar == null) {
                    synchronized (LibraryVersionRegistrar.class) {
                        registrar = LibraryVersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new LibraryVersionRegistrar(0);
                            LibraryVersionRegistrar.instance = registrar;
                        }
                    }
                }
                // Each call creates a new descriptor, but all descriptors share the single
                // registrar instance.
                return new LibraryVersionDescriptor(set, registrar);
        }
    }

    /**
     * The second argument is not stored or read, so this behaves exactly like the single-argument
     * constructor.
     */
    public KeyParamsFactory(int kind, Object ignored) {
        this.kind = kind;
    }
}
