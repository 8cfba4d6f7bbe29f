/*
 * ViewModel that only keeps a ViewModelRepository built with 20 for its lifetime.
 */
package com.app.iblib.view_model;


import androidx.lifecycle.ViewModel;

public class CacheViewModel extends ViewModel {

    public final ViewModelRepository cache = new ViewModelRepository(20);

}
