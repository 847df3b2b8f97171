// Stand-in for the AMap SDK class BitmapDescriptor (com.amap.api.maps.model.BitmapDescriptor): the image of a marker, kept, never drawn.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
