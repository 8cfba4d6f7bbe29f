/*
 * Callback for a tap on one sale, receiving that sale's model.
 */
package app.ui.list;

import com.app.iblib.model.ModelSchoolSale;

public interface SaleClickListener {
    void onSaleClick(ModelSchoolSale sale);
}
