// Stand-in for the AMap SDK class UiSettings (com.amap.api.maps.UiSettings): which map controls would show.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
