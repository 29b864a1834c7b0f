/*
 * Dialog button handler that opens a store page chosen by which of the two packages, com.whatsapp
 * and com.whatsapp.w4b, are installed. When both are installed it opens the developer page, and
 * when only one is installed it opens that app's own page.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.dalnetra.ffproskintool.others.AppHelper;

public final class WhatsAppStoreClickListener implements DialogInterface.OnClickListener {
    public final StickerPackController.DialogHost dialogHost;

    public WhatsAppStoreClickListener(StickerPackController.DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing happens when getActivity returns null, and nothing opens when neither package is
        // installed, because no branch matches that case.
        if (dialogHost.getActivity() != null) {
            PackageManager packageManager = dialogHost.getActivity().getPackageManager();
            boolean whatsappInstalled = AppHelper.isPackageInstalled("com.whatsapp", packageManager);
            boolean smbAppInstalled = AppHelper.isPackageInstalled("com.whatsapp.w4b", packageManager);
            if (whatsappInstalled && smbAppInstalled) {
                dialogHost.openUrl(
                        "https://play.google.com/store/apps/developer?id=WhatsApp+LLC");
            } else if (whatsappInstalled) {
                dialogHost.openUrl(
                        "http://play.google.com/store/apps/details?id=com.whatsapp");
            } else if (smbAppInstalled) {
                dialogHost.openUrl(
                        "http://play.google.com/store/apps/details?id=com.whatsapp.w4b");
            }
        }
    }
}
