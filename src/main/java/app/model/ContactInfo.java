package app.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached user (row of user_accounts in user_database), as returned by AppUtils.fetchUser.
 * imagePath holds the name of the profile image file, loaded from MediaFiles.profileFolder.
 */
@Entity(tableName = "user_accounts")
public final class ContactInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "username")
    public String userName;

    @ColumnInfo(name = "user_type")
    public String userType;

    @ColumnInfo(name = "user_year_group", defaultValue = "NA")
    public String yearGroup;

    @ColumnInfo(name = "user_image_path")
    public String imagePath;

    @ColumnInfo(name = "first_name")
    public String firstName;

    @ColumnInfo(name = "last_name")
    public String lastName;

    @ColumnInfo(name = "updated_at", defaultValue = "CURRENT_TIMESTAMP")
    public String updatedAt;

    /** First and last name joined by a space; a missing part is left out. */
    public String getDisplayName() {
        if (lastName == null || lastName.isEmpty()) {
            return firstName;
        }
        if (firstName == null || firstName.isEmpty()) {
            return lastName;
        }
        return firstName + " " + lastName;
    }
}
