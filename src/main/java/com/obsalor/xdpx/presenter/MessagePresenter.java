/*
 * Empty presenter for IMessageView; all behaviour comes from BaseFragmentPresenter.
 */
package com.obsalor.xdpx.presenter;

import com.obsalor.xdpx.view.view_interface.IMessageView;

public class MessagePresenter extends BaseFragmentPresenter<IMessageView> {
}
