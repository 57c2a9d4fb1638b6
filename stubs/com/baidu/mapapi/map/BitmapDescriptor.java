// Stand-in for the Baidu map's BitmapDescriptor: the marker icon's drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
    }
}
