// Stand-in for the Baidu map SDK's overlay description: what BaiduMap.addOverlay records.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
