/*
 * Sends a sticker pack to WhatsApp through an enable-pack intent and reacts to the answer.
 * addStickerPackToWhatsApp starts the intent for a result under ADD_PACK. onActivityResult matches
 * that code, logs any validation error and shows DialogHost. DialogHost is also shown at once when
 * no app takes the intent, so both failures lead to the same dialog.
 */
package com.dalnetra.ffproskintool.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.others.StickerContentProvider;

/**
 * Base of the list and details screens: sends a pack to WhatsApp and shows the error dialog when
 * WhatsApp is missing or does not add it.
 */
public abstract class StickerPackController extends BaseActivity {
    /**
     * Request code that ties WhatsApp's answer in onActivityResult back to
     * addStickerPackToWhatsApp. Results with any other code only reach super.
     */
    public static final int ADD_PACK = 200;

    public void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        // The id and the authority together name the pack inside StickerContentProvider, whose
        // metadata/<id> and stickers/<id> URIs key on this same identifier.
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            // Neither WhatsApp app is installed to take the intent.
            new DialogHost().show(getSupportFragmentManager(), "sticker_pack_not_added");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WhatsApp answers RESULT_CANCELED when the pack was not added; a validation_error extra
        // says why.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED) {
            // data may be null on a cancel, so the log is skipped then, but the dialog is still
            // shown.
            if (data != null) {
                Log.e("StickerPackController", "Validation failed: " + data.getStringExtra("validation_error"));
            }
            new DialogHost().show(getSupportFragmentManager(), "sticker_pack_not_added");
        }
    }

    /**
     * The "pack not added" dialog. OK dismisses it; the other button opens the store page of the
     * installed WhatsApp apps.
     */
    public static class DialogHost extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // getActivity() supplies the dialog's context, so the fragment must be attached when
            // the dialog is built.
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.add_pack_fail_prompt)
                    .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                    .setNeutralButton(R.string.add_pack_fail_play_link, new WhatsAppStoreClickListener(this))
                    .create();
        }

        /**
         * Starts the view intent from the fragment, so the fragment must still be attached to its
         * activity.
         */
        public void openUrl(String url) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        /**
         * allowStateLoss chooses dismissAllowingStateLoss over dismiss; fromOnDismiss means the
         * dialog is already closing, so there is nothing left to dismiss.
         */
        public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
            if (fromOnDismiss) {
                return;
            }
            if (allowStateLoss) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        }
    }
}
