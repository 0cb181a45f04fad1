// Stand-in for MagicIndicator (IPagerNavigator), written for this project: what MagicIndicator
// needs from the navigator it shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageSelected(int position);
}
