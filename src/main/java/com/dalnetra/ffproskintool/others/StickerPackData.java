/*
 * Carries a pack identifier, its sticker names and fileSize across Android components by
 * flattening them into a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order: identifier, name list, then fileSize.
 */
package com.dalnetra.ffproskintool.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPackData implements Parcelable {

    public final String identifier;
    public final List<String> stickerNames;
    /**
     * The list constructor never sets this, so it stays 0 until assigned. It is the only field
     * that is not final.
     */
    public long fileSize;

    public StickerPackData(String packIdentifier, List<String> stickerNames) {
        this.identifier = packIdentifier;
        this.stickerNames = stickerNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeStringList(this.stickerNames);
        dest.writeLong(fileSize);
    }

    public StickerPackData(Parcel in) {
        this.identifier = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt object never shares the
        // sender's list.
        this.stickerNames = in.createStringArrayList();
        this.fileSize = in.readLong();
    }

    /**
     * Android finds this rebuild factory by its exact name, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<StickerPackData> CREATOR = new Parcelable.Creator<StickerPackData>() {
        @Override
        public StickerPackData createFromParcel(Parcel source) {
            return new StickerPackData(source);
        }

        @Override
        public StickerPackData[] newArray(int size) {
            return new StickerPackData[size];
        }
    };
}
