/*
 * Holds a ViewModelRepository built with 20 and a loading flag that starts false.
 */
package com.app.iblib.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public class LoadingViewModel extends ViewModel {
    public final ViewModelRepository cache = new ViewModelRepository(20);

    public final MutableLiveData<Boolean> loading =
            new MutableLiveData<>(
                    false
            );
}
