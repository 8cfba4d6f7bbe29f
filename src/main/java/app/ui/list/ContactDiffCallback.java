/*
 * Supplies DiffUtil with the two item checks for many list types from one class. An integer kind
 * chosen at construction picks which model both items are cast to and how they are compared.
 * areItemsTheSame decides whether two entries are the same logical row, so DiffUtil can report
 * moves and updates instead of removals and insertions. areContentsTheSame is then consulted only
 * for pairs already matched, and decides whether that row needs rebinding. Each case casts both
 * arguments, so the kind must match the list's element type or the comparison throws
 * ClassCastException.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelModerator;
import com.app.iblib.model.ModelPyqChapter;
import com.app.iblib.model.ModelSchoolComment;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.model.ModelSchoolSaleComment;
import com.app.iblib.model.ModelSchoolVehicle;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelStringSelected;
import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.model.ModelWorksheet;

import java.util.Objects;

/**
 * A single instance handles one list type only, because kind is fixed for the instance's whole
 * life.
 */
public final class ContactDiffCallback extends ItemCallback {

    // Selects which model type both items are compared as
    public final int kind;

    /**
     * Kinds 0 to 20 have their own cases, and any other value falls through to the
     * ModelStringSelected comparison.
     */
    public ContactDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Most kinds defer to the model's own equals through Objects.equals, so what counts as changed
     * content depends on how each model defines equality.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object newItem) {
        switch (kind) {
            case 0:
                return Objects.equals((ModelActivityChapter) obj, (ModelActivityChapter) newItem);
            case 1:
                return Objects.equals((ModelPyqChapter) obj, (ModelPyqChapter) newItem);
            case 2:
                // Kind 2 compares exactly like kind 0, both as ModelActivityChapter.
                return Objects.equals((ModelActivityChapter) obj, (ModelActivityChapter) newItem);
            case 3:
                return ((DataTypeModel) obj).getData().equals(((DataTypeModel) newItem).getData());
            case 4:
                ModelStringArray oldItem = (ModelStringArray) obj;
                ModelStringArray newItem2 = (ModelStringArray) newItem;
                return (oldItem).getData().equals(newItem2.getData());
            case 5:
                return Objects.equals((ModelMeeting) obj, (ModelMeeting) newItem);
            case 6:
                // Comparing the selection flag as well as the text means that toggling a selection
                // rebinds the row even when its text is unchanged.
                return Objects.equals(((ModelStringSelected) obj).string, ((ModelStringSelected) newItem).string) && ((ModelStringSelected) obj).isSelected == ((ModelStringSelected) newItem).isSelected;
            case 7:
                return Objects.equals(((ModelDataResponse) obj).getData(), ((ModelDataResponse) newItem).getData()) && Objects.equals(((ModelDataResponse) obj).getResponse(), ((ModelDataResponse) newItem).getResponse());
            case 8:
                return Objects.equals((ModelMeeting) obj, (ModelMeeting) newItem);
            case 9:
                return Objects.equals((ModelMessage) obj, (ModelMessage) newItem);
            case 10:
                return Objects.equals((ModelMessage) obj, (ModelMessage) newItem);
            case 11:
                return Objects.equals((ModelAdsItem) obj, (ModelAdsItem) newItem);
            case 12:
                return ((ModelSchoolComment) obj).equals((ModelSchoolComment) newItem);
            case 13:
                // Even when equals reports a match, a different number of attached documents still
                // marks the post as changed and forces a rebind.
                return Objects.equals((ModelSchoolPost) obj, (ModelSchoolPost) newItem) && ((ModelSchoolPost) obj).getDocs().size() == ((ModelSchoolPost) newItem).getDocs().size();
            case 14:
                return Objects.equals((ModelSchoolSaleComment) obj, (ModelSchoolSaleComment) newItem);
            case 15:
                return Objects.equals((ModelSchoolSale) obj, (ModelSchoolSale) newItem);
            case 16:
                return Objects.equals((ModelSchoolVehicle) obj, (ModelSchoolVehicle) newItem);
            case 17:
                return Objects.equals((ModelWorksheet) obj, (ModelWorksheet) newItem);
            case 18:
                return Objects.equals((ModelActivitySubject) obj, (ModelActivitySubject) newItem);
            case 19:
                return Objects.equals((ModelModerator) obj, (ModelModerator) newItem);
            case 20:
                return Objects.equals((ModelVoucherPartner) obj, (ModelVoucherPartner) newItem);
            default:
                // Unknown kinds behave like kind 6.
                return Objects.equals(((ModelStringSelected) obj).string, ((ModelStringSelected) newItem).string) && ((ModelStringSelected) obj).isSelected == ((ModelStringSelected) newItem).isSelected;
        }
    }

    /**
     * Most kinds match rows by an id, while kinds 3, 4, 6, 12 and the default use reference
     * identity.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object newItem) {
        switch (kind) {
            case 0:
                return (((ModelActivityChapter) obj).getId().equals(((ModelActivityChapter) newItem).getId()));
            case 1:
                // Chapters of kind 1 are keyed by title, so two chapters with the same title are
                // treated as one row.
                return (((ModelPyqChapter) obj).getTitle().equals(((ModelPyqChapter) newItem).getTitle()));
            case 2:
                return (((ModelActivityChapter) obj).getId().equals(((ModelActivityChapter) newItem).getId()));
            case 3:
                // With reference identity, a rebuilt list of fresh but equal objects shows as
                // every row removed and re-inserted instead of left in place.
                return ((DataTypeModel) obj) == ((DataTypeModel) newItem);
            case 4:
                ModelStringArray oldItem = (ModelStringArray) obj;
                ModelStringArray newItem2 = (ModelStringArray) newItem;
                return (oldItem) == (newItem2);
            case 5:
                return ((ModelMeeting) obj).getId().equals(((ModelMeeting) newItem).getId());
            case 6:
                return ((ModelStringSelected) obj) == ((ModelStringSelected) newItem);
            // Because identity here already requires full equality, any change in data or response
            // shows up as a removal plus an insertion, never as an in-place update.
            case 7:
                // Items match only when both the data and the response are equal.
                return Objects.equals(((ModelDataResponse) obj).getData(), ((ModelDataResponse) newItem).getData()) && Objects.equals(((ModelDataResponse) obj).getResponse(), ((ModelDataResponse) newItem).getResponse());
            case 8:
                return (((ModelMeeting) obj).getId().equals(((ModelMeeting) newItem).getId()));
            case 9:
                // Objects.equals makes this null-tolerant, so two messages that both lack an id
                // count as the same row.
                return Objects.equals(((ModelMessage) obj).getId(), ((ModelMessage) newItem).getId());
            case 10:
                return Objects.equals(((ModelMessage) obj).getId(), ((ModelMessage) newItem).getId());
            case 11:
                return (((ModelAdsItem) obj).getId().equals(((ModelAdsItem) newItem).getId()));
            case 12:
                return ((ModelSchoolComment) obj) == ((ModelSchoolComment) newItem);
            case 13:
                return Objects.equals(((ModelSchoolPost) obj).getId(), ((ModelSchoolPost) newItem).getId());
            case 14:
                return Objects.equals(((ModelSchoolSaleComment) obj).getId(), ((ModelSchoolSaleComment) newItem).getId());
            case 15:
                return Objects.equals(((ModelSchoolSale) obj).getId(), ((ModelSchoolSale) newItem).getId());
            case 16:
                return Objects.equals(((ModelSchoolVehicle) obj).getId(), ((ModelSchoolVehicle) newItem).getId());
            case 17:
                return (((ModelWorksheet) obj).getId().equals(((ModelWorksheet) newItem).getId()));
            case 18:
                // The key is composite, so the same subject under a different curriculum id counts
                // as a different row.
                return (((ModelActivitySubject) obj).getIdSubject().equals(((ModelActivitySubject) newItem).getIdSubject()) && ((ModelActivitySubject) obj).getIdCurr().equals(((ModelActivitySubject) newItem).getIdCurr()));
            case 19:
                return Objects.equals(((ModelModerator) obj).getId(), ((ModelModerator) newItem).getId());
            case 20:
                // A partner is matched on both id and code, so changing the code makes it a new
                // row.
                return Objects.equals(((ModelVoucherPartner) obj).getId(), ((ModelVoucherPartner) newItem).getId()) && Objects.equals(((ModelVoucherPartner) obj).getCode(), ((ModelVoucherPartner) newItem).getCode());
            default:
                return ((ModelStringSelected) obj) == ((ModelStringSelected) newItem);
        }
    }
}
