/*
 * Holds the signed-in person as a Parcelable, so it can travel in an Intent or Bundle between the
 * older screens. writeToParcel and CREATOR must handle the six fields in the same order. If they
 * drift apart, values shift into neighbouring fields after a round trip. The fields start as null,
 * and Parcel keeps a null string as null.
 */
package cn.melleria.app.pkb.pages.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in person as the older screens pass it around: id, name, phone, organisation,
 * position and the session id their requests carry.
 */
public class PersonModel implements Parcelable {

    private String userId;
    private String userName;
    private String userTel;
    private String userOrgName;
    private String userPositName;
    /**
     * Written into the parcel like every other field, so it travels wherever the model is passed.
     */
    private String sessionId;

    public PersonModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public String getUserPositName() {
        return userPositName;
    }

    public void setUserPositName(String userPositName) {
        this.userPositName = userPositName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns 0 because only strings are stored and there are no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userTel);
        dest.writeString(userOrgName);
        dest.writeString(userPositName);
        dest.writeString(sessionId);
    }

    /**
     * Android uses this to rebuild the person from a Parcel. It reads in the order writeToParcel
     * writes and assigns the private fields directly rather than through the setters.
     */
    public static final Creator<PersonModel> CREATOR = new Creator<PersonModel>() {
        @Override
        public PersonModel createFromParcel(Parcel in) {
            PersonModel model = new PersonModel();
            model.userId = in.readString();
            model.userName = in.readString();
            model.userTel = in.readString();
            model.userOrgName = in.readString();
            model.userPositName = in.readString();
            model.sessionId = in.readString();
            return model;
        }

        // Sized array for Parcelable array support. Its elements start as null.
        @Override
        public PersonModel[] newArray(int size) {
            return new PersonModel[size];
        }
    };
}
