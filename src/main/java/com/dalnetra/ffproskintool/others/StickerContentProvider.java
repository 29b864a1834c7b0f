/*
 * Reads the pack list from assets/contents.json and answers WhatsApp's content queries about it.
 * readStickerPacks parses the JSON into StickerPack objects and reads each sticker file to sum the
 * pack size; getStickerPacks caches that list lazily. query turns the cached packs into
 * MatrixCursors, openAssetFile returns descriptors for single files and getType names the MIME
 * type of each URI shape. Writes are refused: insert, delete and update always throw.
 */
package com.dalnetra.ffproskintool.others;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the packs shipped in assets to WhatsApp, in the shape WhatsApp's sticker contract reads:
 * metadata (all packs), metadata/<id> (one pack), stickers/<id> (its stickers) and
 * stickers_asset/<id>/<file> (the file assets/<id>/<file>). The column names are WhatsApp's.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Must match the authority this provider is declared with. The enable intent, stickerAssetUri
     * and the whitelist check all send this same string.
     */
    public static final String AUTHORITY = "com.dalnetra.ffproskintool.stickercontentprovider";

    /**
     * Codes returned by MATCHER, on which query and getType branch. A URI that matches none of the
     * patterns gives UriMatcher.NO_MATCH.
     */
    public static final int METADATA_CODE = 1;
    public static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    public static final int STICKERS_CODE = 3;
    public static final int STICKERS_ASSET_CODE = 4;

    /**
     * Each * matches one path segment, so metadata/abc gives METADATA_CODE_FOR_SINGLE_PACK, while
     * metadata/abc/def matches nothing.
     */
    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA_CODE);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS_CODE);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET_CODE);
    }

    /**
     * Null until the first query; after that it holds the parsed packs for the provider's
     * lifetime.
     */
    public List<StickerPack> stickerPacks;

    /**
     * Reads assets/contents.json. Each pack's totalSize is the sum of its sticker files' sizes.
     */
    public static ArrayList<StickerPack> readStickerPacks(Context context) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        try {
            // A missing required key (identifier, name, publisher, tray_image_file, stickers,
            // emojis or image_file) throws JSONException, so one bad entry fails the whole list.
            JSONArray packArray = new JSONObject(new String(readAsset(context, "contents.json"), "UTF-8")).getJSONArray("sticker_packs");
            for (int i = 0; i < packArray.length(); i++) {
                JSONObject packJson = packArray.getJSONObject(i);
                String identifier = packJson.getString("identifier");
                JSONArray stickerArray = packJson.getJSONArray("stickers");
                List<Sticker> stickers = new ArrayList<>();
                long totalSize = 0;
                for (int j = 0; j < stickerArray.length(); j++) {
                    JSONObject stickerJson = stickerArray.getJSONObject(j);
                    List<String> emojis = new ArrayList<>();
                    JSONArray emojiArray = stickerJson.getJSONArray("emojis");
                    for (int k = 0; k < emojiArray.length(); k++) {
                        emojis.add(emojiArray.getString(k));
                    }
                    String imageFile = stickerJson.getString("image_file");
                    stickers.add(new Sticker(imageFile, emojis));
                    // Each sticker file is read in full just to take its length. Example: files of
                    // 10, 20 and 30 KB give a totalSize of 60 KB. A missing file throws
                    // IOException and fails the load.
                    totalSize += readAsset(context, identifier + "/" + imageFile).length;
                }
                // Optional fields use optString and optBoolean, so absent ones become empty
                // strings and false instead of throwing.
                StickerPack pack = new StickerPack(identifier, packJson.getString("name"), packJson.getString("publisher"),
                        packJson.getString("tray_image_file"), packJson.optString("publisher_email"),
                        packJson.optString("publisher_website"), packJson.optString("privacy_policy_website"),
                        packJson.optString("license_agreement_website"), packJson.optBoolean("animated_sticker_pack"), stickers);
                // Set after construction because the constructor takes no size.
                pack.totalSize = totalSize;
                packs.add(pack);
            }
        } catch (IOException | JSONException e) {
            // Parse and IO errors are both rethrown unchecked, so a caller such as
            // StickersActivity fails instead of getting an empty list.
            throw new RuntimeException("contents.json could not be read", e);
        }
        return packs;
    }

    /**
     * Copies the whole asset into memory in 8192-byte chunks, stopping when read returns -1 at the
     * end of the stream.
     */
    public static byte[] readAsset(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public List<StickerPack> getStickerPacks() {
        // The first call parses the assets, and later calls reuse the same list.
        if (stickerPacks == null) {
            stickerPacks = readStickerPacks(getContext());
        }
        return stickerPacks;
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; parsing the assets waits for the first query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = MATCHER.match(uri);
        // Both metadata codes share one column set. The single-pack form only adds a filter on the
        // last path segment.
        if (code == METADATA_CODE || code == METADATA_CODE_FOR_SINGLE_PACK) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                    "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
                    "animated_sticker_pack"});
            for (StickerPack pack : getStickerPacks()) {
                // Example: metadata/abc returns the rows whose identifier is abc. An unknown id
                // yields an empty cursor, not an error.
                if (code == METADATA_CODE || pack.identifier.equals(uri.getLastPathSegment())) {
                    // Columns without data get fixed values: both store links are empty,
                    // image_data_version is "1" and whatsapp_will_not_cache_stickers is 0.
                    // animated is sent as 1 or 0.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, "", "",
                            pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                            pack.licenseAgreementWebsite, "1", 0, pack.animated ? 1 : 0});
                }
            }
            return cursor;
        } else if (code == STICKERS_CODE) {
            // One row per sticker, in pack order. A sticker with two emojis sends them as one
            // string with a comma between them.
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : getStickerPacks()) {
                if (pack.identifier.equals(uri.getLastPathSegment())) {
                    for (Sticker sticker : pack.stickers) {
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
            }
            return cursor;
        }
        // Any other match, the asset URIs included, is rejected here; files are served only
        // through openAssetFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /**
     * stickers_asset/<id>/<file> opens assets/<id>/<file>.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        // The segments are stickers_asset, id and file, so indexes 1 and 2 give the folder and
        // file name under assets.
        List<String> segments = uri.getPathSegments();
        try {
            // openFd works only for assets stored uncompressed in the package. Its IOException is
            // rethrown as FileNotFoundException, the only checked type this method declares.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // dir types mean many rows and item types one row, following the
                // vnd.android.cursor convention.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET_CODE:
                // The shipped placeholder files are PNG.
                return "image/png";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Refused because the data lives in the app's read-only assets.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
