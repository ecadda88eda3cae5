/*
 * Binds AddNewAddressActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id and casts it into the target field. Clicks on the
 * back button, the save text, the area row and the select-contact view are routed, each through
 * its own DebouncingOnClickListener, to onViewClicked. Those four views are kept in fields so that
 * unbind can remove their listeners. unbind also nulls every bound field and may run only once.
 */
package com.obsalor.xdpx.view.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.suke.widget.SwitchButton;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
    private AddNewAddressActivity target;

    private View viewBackPublic;
    private View viewPublicRightTv;
    private View viewNewAddressEare;
    private View viewSelectContact;

    @UiThread
    public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_public, "field 'backPublic' and method 'onViewClicked'");
        target.backPublic = Utils.castView(view, R.id.back_public, "field 'backPublic'", ImageView.class);
        viewBackPublic = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before passing the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
        view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'public_right_tv' and method 'onViewClicked'");
        target.public_right_tv = Utils.castView(view, R.id.public_right_tv, "field 'public_right_tv'", TextView.class);
        viewPublicRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newAddressName = Utils.findRequiredViewAsType(source, R.id.new_address_name, "field 'newAddressName'", EditText.class);
        target.newAddressPhone = Utils.findRequiredViewAsType(source, R.id.new_address_phone, "field 'newAddressPhone'", EditText.class);
        target.newAddressDelAdress = Utils.findRequiredViewAsType(source, R.id.new_address_del_adress, "field 'newAddressDelAdress'", EditText.class);
        target.addNewSwithbutton = Utils.findRequiredViewAsType(source, R.id.add_new_swithbutton, "field 'addNewSwithbutton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.new_address_eare, "field 'new_address_eare' and method 'onViewClicked'");
        target.new_address_eare = Utils.castView(view, R.id.new_address_eare, "field 'new_address_eare'", TextView.class);
        viewNewAddressEare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // select_contact has only a click binding and no field, so the view is kept just to clear
        // its listener later.
        view = Utils.findRequiredView(source, R.id.select_contact, "method 'onViewClicked'");
        viewSelectContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewAddressActivity target = this.target;
        // A second call throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backPublic = null;
        target.title_public = null;
        target.public_right_tv = null;
        target.newAddressName = null;
        target.newAddressPhone = null;
        target.newAddressDelAdress = null;
        target.addNewSwithbutton = null;
        target.new_address_eare = null;

        // Removing the listeners stops the views from keeping references back to the activity.
        viewBackPublic.setOnClickListener(null);
        viewBackPublic = null;
        viewPublicRightTv.setOnClickListener(null);
        viewPublicRightTv = null;
        viewNewAddressEare.setOnClickListener(null);
        viewNewAddressEare = null;
        viewSelectContact.setOnClickListener(null);
        viewSelectContact = null;
    }
}
