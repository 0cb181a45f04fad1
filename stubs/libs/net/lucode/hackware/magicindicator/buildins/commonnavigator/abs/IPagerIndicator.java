// Stand-in for MagicIndicator (IPagerIndicator), written for this project: an indicator drawn under
// the selected title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onPageSelected(View titleView);
}
