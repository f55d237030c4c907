/*
 * Supplies the title list adapter with row holders. Each createViewHolder call builds a new
 * UserTitleShownItemHolder bound to the activity, whatever the position.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.titleshown.UserTitleShownRes;

class UserTitleShownViewHolderCreator implements ViewHolderCreator<UserTitleShownRes> {

    final  UserTitleShownSelectActivity activity;

    UserTitleShownViewHolderCreator(UserTitleShownSelectActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.wellebex.core.adapter.ViewHolderCreator#createViewHolder(int)
     */
    @Override
    public ViewHolderBase<UserTitleShownRes> createViewHolder(int position) {
        return new UserTitleShownItemHolder(activity);
    }

}
