/*
 * A ViewModel whose only state is a ViewModelRepository built with 19 and exposed as helper.
 */
package com.app.iblib.view_model;

import androidx.lifecycle.ViewModel;


public class UtilityViewModel extends ViewModel {


    public final ViewModelRepository helper = new ViewModelRepository(19);

    public UtilityViewModel() {
    }



}
