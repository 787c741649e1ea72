/*
 * Holds one profile_table row; rowId stays 0 until a query sets it, and 0 makes an insert assign a
 * new id.
 */
package app.profile.db;

public class ProfileEntity {

    public ProfileEntity(String profileName, String clientCode) {
        this.profileName = profileName;
        this.clientCode = clientCode;
    }

    public int rowId;

    public String profileName;

    public String clientCode;

}
