/*
 * Click handler for a pack's contact email that builds a mailto intent and shows a chooser, so the
 * user picks which email app sends the message.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalnetra.ffproskintool.R;

public final class EmailClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String email;

    public EmailClickListener(StickerPackInfoActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void onClick(View v) {
        // Uri.fromParts makes the address the mailto target, and EXTRA_EMAIL repeats it as a
        // one-element array for apps that read recipients from extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        activity.startActivity(Intent.createChooser(intent,
                activity.getResources().getString(R.string.info_send_email_to_prompt)));
    }
}
