/*
 * Holds a ViewModelRepository built with 19 and one result LiveData for its lifetime.
 */
package com.app.iblib.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public class ResultViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(19);

    public final MutableLiveData result = new MutableLiveData<>();

}
