/*
 * Callback taking a clicked view and an integer code chosen by the caller.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.view.View;

public interface MyOnclik {
     void onClick(View view, final int viewType);
}
