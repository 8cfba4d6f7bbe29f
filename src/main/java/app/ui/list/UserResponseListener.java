/*
 * Callback receiving one ModelDataResponse.
 */
package app.ui.list;

import com.app.iblib.model.ModelDataResponse;

public interface UserResponseListener {
    void onDataResponse(ModelDataResponse data);
}
