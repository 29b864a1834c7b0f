/*
 * Holds one pack's metadata, its stickers and two computed fields, and moves them between
 * activities as a Parcelable. readStickerPacks builds it through the field constructor and then
 * sets totalSize; isWhitelisted is filled in later. writeToParcel and the Parcel constructor must
 * list the same fields in the same order, since a Parcel stores no field names.
 */
package com.dalnetra.ffproskintool.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker pack as listed in assets/contents.json. Its files live in assets/<identifier>/.
 */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final boolean animated;
    /**
     * Sticker is itself Parcelable, so the list travels inside the pack's parcel.
     */
    public final List<Sticker> stickers;
    /**
     * Sum of the sticker files' sizes in bytes.
     */
    public long totalSize;
    /**
     * Whether WhatsApp reports the pack as added; set by the list screen's load task.
     */
    public boolean isWhitelisted;

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                       boolean animated, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animated = animated;
        this.stickers = stickers;
    }

    /**
     * Reads in exactly the order of writeToParcel. A new field must be added at the same spot in
     * both, or every field after it is read wrongly.
     */
    public StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        // Booleans travel as one byte, where any nonzero value means true.
        animated = in.readByte() != 0;
        // createTypedArrayList rebuilds each Sticker through Sticker.CREATOR and pairs with
        // writeTypedList below.
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        totalSize = in.readLong();
        isWhitelisted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        dest.writeByte((byte) (animated ? 1 : 0));
        dest.writeTypedList(stickers);
        dest.writeLong(totalSize);
        dest.writeByte((byte) (isWhitelisted ? 1 : 0));
    }

    /**
     * Required by Parcelable: the platform calls it to rebuild packs from intent extras, including
     * the list that StickersActivity sends.
     */
    public static final Parcelable.Creator<StickerPack> CREATOR = new Parcelable.Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel source) {
            return new StickerPack(source);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
