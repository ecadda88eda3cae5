/*
 * Stand-in for wikikii bannerlib's LoopStyle: how LoopLayout moves from page to page. Depth: the
 * leaving page stays in place and fades (and shrinks, with scale animation on) as the next one
 * slides over it.
 */
package com.wikikii.bannerlib.banner;

public enum LoopStyle {
    Depth
}
