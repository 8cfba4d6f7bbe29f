package com.app.iblib.view_model;

/**
 * The repository object each ViewModel holds in its cache/helper field. Its request methods live
 * in the ViewModels themselves (they call ApiClient directly), so only the kind (19 or 20) that
 * tells the two repository flavours apart is kept. Callers only null-check the field.
 */
public final class ViewModelRepository {
    public final int kind;

    public ViewModelRepository(int kind) {
        this.kind = kind;
    }
}
