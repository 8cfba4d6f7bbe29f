/*
 * Compares user-list entries for DiffUtil. Two entries count as the same item when Objects.equals
 * holds for them, and as having the same contents when their login names are equal, with two null
 * login names matching each other.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import com.app.iblib.model.ModelSchoolUsersList;

import java.util.Objects;

public final class UserDiffCallback extends ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((ModelSchoolUsersList.ModelData) oldItem, (ModelSchoolUsersList.ModelData) newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ModelSchoolUsersList.ModelData oldModel = (ModelSchoolUsersList.ModelData) oldItem;
        ModelSchoolUsersList.ModelData newModel = (ModelSchoolUsersList.ModelData) newItem;
        return Objects.equals(oldModel.getLoginName(), newModel.getLoginName());
    }
}
