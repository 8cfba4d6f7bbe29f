/*
 * Rebuilds objects from a Parcel for the Parcelable.Creator registered with one kind value. Kind 0
 * reads a field-tagged layout into an InvoiceHolder. Kind 4 converts a framework MediaDescription
 * into a MediaDescriptionCompat. Kind 12 wraps a binder in a RemoteServiceHolder. The other kinds
 * read fixed-order fields or hand the parcel to the target type's Parcel constructor. newArray
 * follows the same kind-to-type mapping, so one instance creates and sizes arrays of a single
 * type.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.fragment.app.I_2;
import androidx.fragment.app.O_2;
import androidx.fragment.app.S_2;
import androidx.versionedparcelable.ParcelImpl;

import com.app.iblib.model.Calendar_Model;
import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelAccount;
import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelAttendance;
import com.app.iblib.model.ModelAttendanceSummary;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelChapter;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;

import entries.ParcelEntry;
import entries.ParcelEntryGroup;
import records.ParcelRecord;
import remote.RemoteService;
import remote.RemoteServiceConstants;
import remote.RemoteServiceHolder;
import remote.RemoteServiceProxy;
import safeparcel.ParcelReader;
import tagged.TaggedValue;

import java.util.ArrayList;

// One creator shared by several parcelable types; the kind picks the type.
public final class LedgerHolder implements Parcelable.Creator
{
    /**
     * Fixed at construction; values 0 to 28 pick their own types, and any other value, negative
     * ones included, falls to ModelContactInfo.
     */
    public final int kind;

    public LedgerHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object obj = null;
        // Only case 6 uses this value.
        int ratingStyle = 0;
        switch (kind) {
            case 0:
                // validateHeader returns the data position where this object ends, and the loop
                // reads tagged fields until it reaches that position.
                int end = ParcelReader.validateHeader(parcel);
                Bundle savedBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits as the field id; for example, a header
                    // of 65538 (65536 + 2) gives id 2.
                    int fieldId = (char) header;
                    // Only field 2 is kept, and a later field 2 replaces an earlier one; every
                    // other id is skipped, so the bundle stays null when field 2 is absent.
                    if (fieldId == 2)
                        obj = savedBundle = ParcelReader.readBundle(parcel, header);
                    else
                        ParcelReader.skipField(parcel, header);
                }
                // ensureAtEnd checks that reading stopped exactly at end.
                ParcelReader.ensureAtEnd(parcel, end);
                return new InvoiceHolder(savedBundle);

            case 1:
                return new ParcelImpl(parcel);

            case 2:
                // The string is read before the int, so the writer must use the same order.
                String inputString = parcel.readString();
                // getClass() throws NullPointerException if the parcel held a null string.
                inputString.getClass();
                int intValue = parcel.readInt();
                return new TaggedValue(intValue, inputString);

            case 3:
                MediaBrowserCompat$MediaItem mediaBrowserCompat$MediaItem = new MediaBrowserCompat$MediaItem(parcel);
                return mediaBrowserCompat$MediaItem;

            case 4:
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                // A null description from the framework creator yields a null result.
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String mediaId = android.support.v4.media.a_2.g(mediaDescription);
                    CharSequence title = android.support.v4.media.a_2.i(mediaDescription);
                    CharSequence subtitle = android.support.v4.media.a_2.h(mediaDescription);
                    CharSequence descriptionText = android.support.v4.media.a_2.c(mediaDescription);
                    Bitmap iconBitmap = android.support.v4.media.a_2.e(mediaDescription);
                    Uri iconUri = android.support.v4.media.a_2.f(mediaDescription);
                    Bundle bundle = android.support.v4.media.a_2.d(mediaDescription);
                    // Extras are passed through o() only when the framework returned a bundle.
                    Bundle extras = bundle != null ? android.support.v4.media.session.b_2.o(bundle) : null;
                    Uri mediaUri;
                    if (extras != null)
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    else
                        mediaUri = null;
                    // The marker keys are looked at only when a MEDIA_URI was found. For example,
                    // extras holding just MEDIA_URI and NULL_BUNDLE_FLAG become null, while
                    // MEDIA_URI, NULL_BUNDLE_FLAG and "k" leave only "k".
                    if (mediaUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Without a URI in the extras, the value from b_2.a is used.
                    if (mediaUri == null)
                        mediaUri = android.support.v4.media.b_2.a(mediaDescription);

                    MediaDescriptionCompat mediaDescriptionCompat1 = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, mediaUri);
                    // The source MediaDescription is kept on the result in G.
                    mediaDescriptionCompat1.G = mediaDescription;
                    mediaDescriptionCompat = mediaDescriptionCompat1;
                }
                return mediaDescriptionCompat;

            case 5:
                return new MediaMetadataCompat(parcel);

            case 6:
                // The style is read before the value, while the constructor takes the value first.
                ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);

            case 7:
                return new androidx.fragment.app.b_2(parcel);

            case 8:
                return new androidx.fragment.app.c_2(parcel);

            case 9:
                I_2 fragmentManagerState$SavedState = new I_2();
                // The string and then the int must be read in the order they were written.
                fragmentManagerState$SavedState.g = parcel.readString();
                fragmentManagerState$SavedState.r = parcel.readInt();
                return fragmentManagerState$SavedState;

            case 10:
                O_2 fragmentState = new O_2();

                // These defaults are replaced by the reads below, which must follow the writer's
                // field order exactly.
                fragmentState.C = null;
                fragmentState.D = new ArrayList<>();
                fragmentState.E = new ArrayList<>();

                fragmentState.g = parcel.createStringArrayList();
                fragmentState.r = parcel.createStringArrayList();
                fragmentState.y = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                fragmentState.B = parcel.readInt();
                fragmentState.C = parcel.readString();
                fragmentState.D = parcel.createStringArrayList();
                fragmentState.E = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                fragmentState.F = parcel.createTypedArrayList(I_2.CREATOR);
                return fragmentState;

            case 11:
                return new S_2(parcel);

            case 12:
                {
                    RemoteServiceHolder remoteServiceHolder = new RemoteServiceHolder();
                    // A null binder gives a holder whose service is null.
                    IBinder binder = parcel.readStrongBinder();
                    int version = RemoteServiceConstants.version;
                    if (binder == null) {
                        obj = null;
                    } else {
                        IInterface queryLocalInterface = binder.queryLocalInterface(RemoteService.DESCRIPTOR);
                        // A binder in the same process returns its local RemoteService directly;
                        // any other binder is wrapped in a RemoteServiceProxy.
                        if (queryLocalInterface instanceof RemoteService) {
                            obj = (RemoteService) queryLocalInterface;
                        } else {
                            RemoteServiceProxy remoteServiceProxy = new RemoteServiceProxy();
                            remoteServiceProxy.binder = binder;
                            obj = remoteServiceProxy;
                        }
                    }
                    remoteServiceHolder.service = (RemoteService) obj;
                    return remoteServiceHolder;
                }

            case 13:
                // Cases 13 through 28 and default hand the parcel to each type's own Parcel
                // constructor, which does all the reading.
                ParcelRecord parcelRecord = new ParcelRecord(parcel);
                return parcelRecord;

            case 14:
                ParcelEntry parcelEntry = new ParcelEntry(parcel);
                return parcelEntry;

            case 15:
                ParcelEntryGroup parcelEntryGroup = new ParcelEntryGroup(parcel);
                return parcelEntryGroup;

            case 16:
                Calendar_Model calendar_Model = new Calendar_Model(parcel);
                return calendar_Model;

            case 17:
                DataTypeModel dataTypeModel = new DataTypeModel(parcel);
                return dataTypeModel;

            case 18:
                ModelAbsence modelAbsence = new ModelAbsence(parcel);
                return modelAbsence;

            case 19:
                ModelAbsenceList modelAbsenceList = new ModelAbsenceList(parcel);
                return modelAbsenceList;

            case 20:
                ModelAccount modelAccount = new ModelAccount(parcel);
                return modelAccount;

            case 21:
                ModelActivityChapter modelActivityChapter = new ModelActivityChapter(parcel);
                return modelActivityChapter;

            case 22:
                ModelActivitySubject modelActivitySubject = new ModelActivitySubject(parcel);
                return modelActivitySubject;

            case 23:
                ModelAdsItem modelAdsItem = new ModelAdsItem(parcel);
                return modelAdsItem;

            case 24:
                ModelAttendance modelAttendance = new ModelAttendance(parcel);
                return modelAttendance;

            case 25:
                ModelAttendanceSummary modelAttendanceSummary = new ModelAttendanceSummary(parcel);
                return modelAttendanceSummary;

            case 26:
                ModelCalendarNew modelCalendarNew = new ModelCalendarNew(parcel);
                return modelCalendarNew;

            case 27:
                ModelChapter modelChapter = new ModelChapter(parcel);
                return modelChapter;

            case 28:
                ModelContact modelContact = new ModelContact(parcel);
                return modelContact;

            default:
                // Any kind not listed above ends up here.
                ModelContactInfo modelContactInfo = new ModelContactInfo(parcel);
                return modelContactInfo;

        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must use the same kind-to-type mapping as createFromParcel; a negative size throws
        // NegativeArraySizeException.
        switch (kind) {
            case 0:
                return (InvoiceHolder[]) new InvoiceHolder[size];
            case 1:
                return (ParcelImpl[]) new ParcelImpl[size];
            case 2:
                return new TaggedValue[size];
            case 3:
                return new MediaBrowserCompat$MediaItem[size];
            case 4:
                MediaDescriptionCompat[] mediaDescriptionCompat = new MediaDescriptionCompat[size];
                return (mediaDescriptionCompat);
            case 5:
                return new MediaMetadataCompat[size];
            case 6:
                return new RatingCompat[size];
            case 7:
                return new androidx.fragment.app.b_2[size];
            case 8:
                return new androidx.fragment.app.c_2[size];
            case 9:
                return new I_2[size];
            case 10:
                return new O_2[size];
            case 11:
                return new S_2[size];
            case 12:
                return new RemoteServiceHolder[size];
            case 13:
                return new ParcelRecord[size];
            case 14:
                return new ParcelEntry[size];
            case 15:
                return new ParcelEntryGroup[size];
            case 16:
                return new Calendar_Model[size];
            case 17:
                return new DataTypeModel[size];
            case 18:
                return new ModelAbsence[size];
            case 19:
                return new ModelAbsenceList[size];
            case 20:
                return new ModelAccount[size];
            case 21:
                return new ModelActivityChapter[size];
            case 22:
                return new ModelActivitySubject[size];
            case 23:
                return new ModelAdsItem[size];
            case 24:
                return new ModelAttendance[size];
            case 25:
                return new ModelAttendanceSummary[size];
            case 26:
                return new ModelCalendarNew[size];
            case 27:
                return new ModelChapter[size];
            case 28:
                return new ModelContact[size];
            default:
                return new ModelContactInfo[size];

        }
    }
}
