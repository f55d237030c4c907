/*
 * Button handler for the leave-without-submitting dialog opened by
 * UserUploadLicenceActivity.backConfirmEvent. The positive button finishes the activity without
 * sending any chosen photo. The negative button only dismisses the dialog, so the user stays on
 * the screen.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

class UserUploadLicenceDialogCallback extends MaterialDialog.ButtonCallback {

    final  UserUploadLicenceActivity activity;
    
    UserUploadLicenceDialogCallback(UserUploadLicenceActivity activity) {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see com.wellebex.ui.materialdialogs.MaterialDialog.ButtonCallback#onPositive(com.wellebex.ui.materialdialogs.MaterialDialog)
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }

    /* (non-Javadoc)
     * @see com.wellebex.ui.materialdialogs.MaterialDialog.ButtonCallback#onNegative(com.wellebex.ui.materialdialogs.MaterialDialog)
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

}
