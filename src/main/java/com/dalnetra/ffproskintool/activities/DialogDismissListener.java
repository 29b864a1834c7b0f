/*
 * Dialog button handler that, on any button press, asks the held DialogHost to dismiss its dialog,
 * passing false for both arguments whichever button was pressed.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final StickerPackController.DialogHost dialogHost;

    public DialogDismissListener(StickerPackController.DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogHost.dismissDialog(false, false);
    }
}
