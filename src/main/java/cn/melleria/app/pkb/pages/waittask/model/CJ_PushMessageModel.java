/*
 * Holds one pushed message and carries it between screens as a Parcelable. All fields are nullable
 * strings. writeToParcel and CREATOR exchange them by position, so both must keep the order id,
 * titel, message, sendTime, readFlag.
 */
package cn.melleria.app.pkb.pages.waittask.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message pushed to the user. readFlag is "1" once the message has been read. The server spells
 * the title field "titel".
 */
public class CJ_PushMessageModel implements Parcelable {

    private String id;
    private String titel; // title
    private String message;
    /**
     * Send time kept as the server's text; nothing here parses it.
     */
    private String sendTime;
    private String readFlag; // "1" when read

    public CJ_PushMessageModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReadFlag() {
        return readFlag;
    }

    /**
     * Changes only this object; nothing here reports the read state anywhere else.
     */
    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every field in declaration order; CREATOR reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(titel);
        dest.writeString(message);
        dest.writeString(sendTime);
        dest.writeString(readFlag);
    }

    public static final Creator<CJ_PushMessageModel> CREATOR = new Creator<CJ_PushMessageModel>() {
        @Override
        public CJ_PushMessageModel createFromParcel(Parcel in) {
            // Built empty and filled field by field in write order, so a field skipped on either
            // side would shift all later ones.
            CJ_PushMessageModel model = new CJ_PushMessageModel();
            model.id = in.readString();
            model.titel = in.readString();
            model.message = in.readString();
            model.sendTime = in.readString();
            model.readFlag = in.readString();
            return model;
        }

        @Override
        public CJ_PushMessageModel[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; elements start null.
            return new CJ_PushMessageModel[size];
        }
    };
}
