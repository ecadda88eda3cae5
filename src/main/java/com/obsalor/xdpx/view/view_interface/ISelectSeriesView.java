/*
 * Plain interface, not a base view, that closes a selector and hands back a choice.
 */
package com.obsalor.xdpx.view.view_interface;

public interface ISelectSeriesView {
    void dismiss();
    /**
     * The chosen item is passed as an untyped Object with two ints, so the receiver must cast it.
     */
    void getData(Object bean, int id, int ptType);
}
