/*
 * Carries one sticker's image file name and emoji list between activities as a Parcelable. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them, and
 * CREATOR relies on that.
 */
package com.dalnetra.ffproskintool.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker of a pack: its file name under the pack's asset folder and the emojis WhatsApp
 * files it under.
 */
public class Sticker implements Parcelable {
    public final String imageFileName;
    /**
     * Kept in contents.json order. StickerContentProvider joins the emojis with commas for
     * WhatsApp.
     */
    public final List<String> emojis;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public Sticker(Parcel in) {
        imageFileName = in.readString();
        // Read back as a new string ArrayList, which pairs with writeStringList. A null list that
        // was written comes back null.
        emojis = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeStringList(emojis);
    }

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
