// Stand-in for the Baidu map SDK's overlay that BaiduMap keeps while it is on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
