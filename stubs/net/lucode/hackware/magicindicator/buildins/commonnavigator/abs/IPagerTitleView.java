/*
 * Stand-in for MagicIndicator's IPagerTitleView, which no package registry serves. Implemented by
 * Views; the navigator tells each title whether its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
