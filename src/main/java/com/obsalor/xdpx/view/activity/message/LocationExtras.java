/*
 * Shared constants for location data: intent extra keys, a default zoom, and the two halves of a
 * static map URL.
 */
package com.obsalor.xdpx.view.activity.message;

public abstract interface LocationExtras {
  public static final int DEFAULT_ZOOM_LEVEL = 15;
  /**
   * Ends inside the markers parameter, so a position must be appended before STATIC_MAP_URL_2.
   */
  public static final String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
  public static final String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";
  public static final String LATITUDE = "latitude";
  public static final String LONGITUDE = "longitude";
  public static final String ZOOM_LEVEL = "zoom_level";
  public static final String ADDRESS = "address";
  public static final String IMG_URL = "img_url";
  public static final String CALLBACK = "callback";
}
