/*
 * Photo button for the chat input panel: tapping it, or calling selectPicFromLocal directly, hands
 * the current activity to the app-wide choicePhotoWrapper with 100 and 9, so the pick result goes
 * back to that activity rather than to this action.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class ImageAction extends BaseAction {
    public static final int REQUEST_CODE_LOCAL = 19;

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        selectPicFromLocal();
    }

    public void selectPicFromLocal() {
        App.getApp().choicePhotoWrapper(getActivity(), 100, 9);
    }
}
