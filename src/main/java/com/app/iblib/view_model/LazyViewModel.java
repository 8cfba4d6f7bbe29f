/*
 * Holds a loading flag that starts false, a result LiveData and a PrefetchRepository created on
 * first request.
 */
package com.app.iblib.view_model;

import app.prefetch.PrefetchRepository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.iblib.repository.MultiModeResponseHandler;

public class LazyViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading =
            new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData result = new MutableLiveData<>();

    public PrefetchRepository repository;

    public PrefetchRepository getRepository(
            Context context
    ) {
        // Only the first call builds the repository. Later calls return it and ignore their
        // context, so the handler keeps the context passed first.
        if (repository == null) {
            repository =
                    new PrefetchRepository(
                            new MultiModeResponseHandler(
                                    6,
                                    this,
                                    context,
                                    false
                            )
                    );
        }

        return repository;
    }
}
