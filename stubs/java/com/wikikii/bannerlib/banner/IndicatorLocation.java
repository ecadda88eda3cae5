/*
 * Stand-in for wikikii bannerlib's IndicatorLocation: where LoopLayout puts its page dots.
 */
package com.wikikii.bannerlib.banner;

public enum IndicatorLocation {
    Center
}
