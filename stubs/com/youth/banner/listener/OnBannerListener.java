/*
 * Stand-in for Banner 1.4's OnBannerListener (com.youth.banner), which no package registry serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
