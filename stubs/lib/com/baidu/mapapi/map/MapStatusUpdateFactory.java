package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for Baidu's map status change factory. */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(latLng);
            }
        };
    }

    /**
     * Zoom is ignored here; the status comes back unchanged.
     */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return status;
            }
        };
    }
}
