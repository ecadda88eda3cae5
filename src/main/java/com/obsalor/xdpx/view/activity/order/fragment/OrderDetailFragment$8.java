/*
 * Reminder-dialog listener that opens one of two chats: confirm starts a peer-to-peer message
 * screen with the seller's accid, cancel starts one with a support account id read from SPUtils
 * under supperservice, or shows a toast when that id is empty.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.text.TextUtils;

import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

 class OrderDetailFragment$8 implements ReminderDialog.OnClickListener {
        final OrderDetailFragment fragment;
        OrderDetailFragment$8(OrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirmClick() {
            // Apart from the account id, the trailing false here versus true in the support chat
            // is the only argument that differs between the two launches.
            MP2PMessageActivity.start(fragment.getContext(),
                    fragment.orderDetailsBean.getOrderSellerInfo().getAccid(),
                    new DefaultP2PSessionCustomization(),null,false);
        }

        @Override
        public void onCancelClick() {
            // The default is the empty string, so a missing key takes the same toast path as a
            // stored empty value.
            String supperservice = (String) SPUtils.get("supperservice","");
            // TextUtils.isEmpty treats null and the empty string alike, so a null from SPUtils
            // also reaches the toast branch.
            if(!TextUtils.isEmpty(supperservice)){
                MP2PMessageActivity.start(fragment.getContext(),
                        supperservice,
                        new DefaultP2PSessionCustomization(),null,true);
            }else{
                fragment.toastShort("当前没有在线客服，您可以拨打客服电话咨询！");

            }


        }

        @Override
        public void onCloseClick() {

        }
    }
