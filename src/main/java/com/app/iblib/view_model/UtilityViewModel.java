package com.app.iblib.view_model;

import androidx.lifecycle.ViewModel;

import tools.Helper;

public class UtilityViewModel extends ViewModel {


    /**
     * Each instance creates its own Helper along with the view model.
     */
    public final Helper helper = new Helper(19);

    public UtilityViewModel() {
    }



}
