/*
 * Exercises the shuttle bus map screen for bus "1": its two stations, the bus marker, the device
 * position and shutdown. The first test supplies the device fix through the baidu.location.lat and
 * baidu.location.lng system properties. The other two tests drive the lifecycle with an
 * ActivityController. They check that no poll is left queued and that the location client is
 * stopped after destroy.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class MapActivityTest extends ServerTestBase {

    @Test
    public void showsTheBusAndItsStationsAndCentresOnTheDevice() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("baidu.location.lat", "30.5");
        System.setProperty("baidu.location.lng", "114.3");
        // The coordinates are cleared in finally, so a failing assertion cannot carry them into
        // later tests.
        try {
            logIn();
            MapActivity screen = start(MapActivity.class, new Intent().putExtra(ShuttleBabyActivity.BUS_ID, "1"));
            RecyclerView stations = screen.findViewById(R.id.map_recyclerview);
            BaiduMap map = ((TextureMapView) screen.findViewById(R.id.mTexturemap)).getMap();
            // Stations and the marker arrive separately, so the wait needs both the two-row list
            // and at least one map overlay.
            waitFor(() -> stations.getAdapter().getItemCount() == 2 && !map.getOverlays().isEmpty());
            String strip = ScreenViews.rows(stations);
            assertTrue(strip, strip.contains("幸福路站") && strip.contains("和平街站"));
            // The first overlay must be a MarkerOptions at latitude 39.915, which differs from the
            // device's 30.5, so the bus and the device position cannot be mistaken for each other.
            assertEquals(39.915, ((MarkerOptions) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
            // The device fix reaches the map once the location listener is registered.
            assertEquals(30.5, map.getLocationData().latitude, 1e-9);
            assertEquals(114.3, map.getLocationData().longitude, 1e-9);
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
        }
    }

    @Test
    public void aPollAnsweredAfterTheScreenClosesSchedulesNoOther() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn();
        // Building with a controller instead of start lets the test call pause, stop and destroy
        // itself.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra(ShuttleBabyActivity.BUS_ID, "1")).setup();
        MapActivity screen = controller.get();
        RecyclerView stations = screen.findViewById(R.id.map_recyclerview);
        waitFor(() -> stations.getAdapter().getItemCount() == 2);
        // the next poll goes out ten seconds later, and the screen closes before it is answered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.pause().stop().destroy();
        // The condition is already true, so this wait serves only to let pending work, such as the
        // late reply, be processed.
        waitFor(() -> true);
        // Had the late reply scheduled another poll, locHander would hold a message with what 0.
        assertFalse(screen.locHander.hasMessages(0));
    }

    @Test
    public void closingBeforeTheFirstFixStopsTheLocationClient() {
        logIn();
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class,
                new Intent().putExtra(ShuttleBabyActivity.BUS_ID, "1")).setup();
        MapActivity screen = controller.get();
        // the user grants the location permission and leaves before the first fix comes
        screen.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The activity is destroyed right after the grant, before any fix arrives, and
        // mLocationClient must still end up stopped.
        controller.pause().stop().destroy();
        assertFalse(screen.mLocationClient.isStarted());
    }
}
