/*
 * Holds the LiveData fields that the contact callbacks fill from network responses. A null value
 * marks a failed request.
 */
package com.app.iblib.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.model.ModelGroupInfo;

import java.util.List;

public class ContactViewModel extends ViewModel {

    /**
     * Has no initializer, so it must be assigned before a callback writes to it.
     */
    public MutableLiveData<ModelContact> contact;
    public final MutableLiveData<ModelContactInfo> contactInfo = new MutableLiveData<>();
    public final MutableLiveData<ModelGroupInfo> groupInfo = new MutableLiveData<>();
    public MutableLiveData<List<ModelContactInfo>> contactList = new MutableLiveData<>();
}
