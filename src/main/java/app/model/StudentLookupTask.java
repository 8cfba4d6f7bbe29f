package app.model;

import app.actions.ActionHandler;
import app.api.ApiClient;

import com.app.iblib.MainApplication;
import com.app.iblib.local_storage.UserDao;
import com.app.iblib.model.ModelContactInfo;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

/**
 * User lookups run on an executor (AppUtils.fetchUser, the transport screen). kind 0 reads one
 * cached user by user name, kind 1 the cached users for a list of user names, both through the
 * DAO held by the repository handler. kind 2 asks the server for the user's contact info, caches
 * it in user_accounts and returns it (null when the server has none).
 */
public final class StudentLookupTask implements Callable<Object> {
    public final ActionHandler repository;
    public final int kind;
    public final Object argument;

    public StudentLookupTask(ActionHandler repository, int kind, Object argument) {
        this.repository = repository;
        this.kind = kind;
        this.argument = argument;
    }

    public StudentLookupTask(int kind, Object argument) {
        this(null, kind, argument);
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return ((UserDao) this.repository.data).getUser((String) this.argument);
            case 1:
                return ((UserDao) this.repository.data).getUsers((List<String>) this.argument);
            default:
                Response<ModelContactInfo> response = ApiClient.getUserApi().getContactInfo((String) this.argument).execute();
                ModelContactInfo contact = response.body();
                if (!response.isSuccessful() || contact == null) {
                    return null;
                }
                ContactInfo user = new ContactInfo();
                user.userName = contact.getLoginName();
                user.userType = contact.getLoginType();
                user.yearGroup = contact.getYearGroup();
                user.imagePath = contact.getImage();
                user.firstName = contact.getFirstName();
                user.lastName = contact.getLastName();
                ((UserDao) MainApplication.initTask.data).insert(user);
                return user;
        }
    }
}
