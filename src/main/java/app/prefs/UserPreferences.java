package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.app.iblib.model.ModelUser;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The app's encrypted preference store, built once by SessionManager.createPreferences. It keeps
 * the login (username, password), the tokens (access_token, refresh_token), the signed-in user as
 * Gson JSON (user_data) and the app's flags.
 */
public final class UserPreferences {
    public final SharedPreferences sharedPreferences;

    public UserPreferences(Context context) {
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            this.sharedPreferences = EncryptedSharedPreferences.create(context, "secret_shared_prefs", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The access token saved at login, or "" when none is stored. */
    public String getToken() {
        return this.sharedPreferences.getString("access_token", "");
    }

    /** The signed-in user saved by MainApplication.saveSession, or null when none is stored. */
    public ModelUser getUser() {
        return new Gson().fromJson(this.sharedPreferences.getString("user_data", null), ModelUser.class);
    }
}
