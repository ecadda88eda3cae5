/*
 * Opens the detail screen for a tapped quote record. Enquiries of type "FAST" go to
 * DetailFastQuoteActivity with request code 101, and all others go to DetailPreciseActivity with
 * 102; both pass the record's enquiry id. MyQuoteFragment.onActivityResult refreshes the list when
 * either screen returns OK with those codes.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;

class MyQuoteFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyQuoteFragment fragment;

    MyQuoteFragmentItemClickListener(MyQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes fragment.list, the list the adapter shows. A record whose enquiry is
        // null is ignored.
        QuoteData.RecordsBean.EnquiryBean enquiry = fragment.list.get(position).getEnquiry();
        if (enquiry != null) {
            if ("FAST".equals(enquiry.getType())) {
                fragment.myStartIntent(fragment.getActivity(), DetailFastQuoteActivity.class, 101, fragment.list.get(position).getEnquiryId());
            } else {
                fragment.myStartIntent(fragment.getActivity(), DetailPreciseActivity.class, 102, fragment.list.get(position).getEnquiryId());
            }
        }
    }
}
