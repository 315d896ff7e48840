/*
 * Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner), which no package registry
 * serves: makes a holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
