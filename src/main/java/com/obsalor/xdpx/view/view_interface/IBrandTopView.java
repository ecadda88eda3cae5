/*
 * Standalone callback interface outside the base view hierarchy, each method passing an Object
 * with an int.
 */
package com.obsalor.xdpx.view.view_interface;

public interface IBrandTopView {
    void getData(Object data, int Type);
    void onlongItem(Object obj, int i);
}
