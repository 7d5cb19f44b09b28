package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static int ambientEnabled = 0x7f030031;
        public static int backgroundColor = 0x7f030042;
        public static int cameraBearing = 0x7f03005e;
        public static int cameraMaxZoomPreference = 0x7f03005f;
        public static int cameraMinZoomPreference = 0x7f030060;
        public static int cameraTargetLat = 0x7f030061;
        public static int cameraTargetLng = 0x7f030062;
        public static int cameraTilt = 0x7f030063;
        public static int cameraZoom = 0x7f030064;
        public static int latLngBoundsNorthEastLatitude = 0x7f030121;
        public static int latLngBoundsNorthEastLongitude = 0x7f030122;
        public static int latLngBoundsSouthWestLatitude = 0x7f030123;
        public static int latLngBoundsSouthWestLongitude = 0x7f030124;
        public static int liteMode = 0x7f03017a;
        public static int mapId = 0x7f030193;
        public static int mapType = 0x7f030194;
        public static int uiCompass = 0x7f030265;
        public static int uiMapToolbar = 0x7f030266;
        public static int uiRotateGestures = 0x7f030267;
        public static int uiScrollGestures = 0x7f030268;
        public static int uiScrollGesturesDuringRotateOrZoom = 0x7f030269;
        public static int uiTiltGestures = 0x7f03026a;
        public static int uiZoomControls = 0x7f03026b;
        public static int uiZoomGestures = 0x7f03026c;
        public static int useViewLifecycle = 0x7f03026e;
        public static int zOrderOnTop = 0x7f030287;

        private attr() {
        }
    }

    public static final class id {
        public static int hybrid = 0x7f0900c6;
        public static int none = 0x7f0900ed;
        public static int normal = 0x7f0900ee;
        public static int satellite = 0x7f090122;
        public static int terrain = 0x7f090160;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] MapAttrs = {0x7f030031, 0x7f030042, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030121, 0x7f030122, 0x7f030123, 0x7f030124, 0x7f03017a, 0x7f030193, 0x7f030194, 0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026e, 0x7f030287};
        public static int MapAttrs_ambientEnabled = 0x00000000;
        public static int MapAttrs_backgroundColor = 0x00000001;
        public static int MapAttrs_cameraBearing = 0x00000002;
        public static int MapAttrs_cameraMaxZoomPreference = 0x00000003;
        public static int MapAttrs_cameraMinZoomPreference = 0x00000004;
        public static int MapAttrs_cameraTargetLat = 0x00000005;
        public static int MapAttrs_cameraTargetLng = 0x00000006;
        public static int MapAttrs_cameraTilt = 0x00000007;
        public static int MapAttrs_cameraZoom = 0x00000008;
        public static int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000009;
        public static int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000000a;
        public static int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000b;
        public static int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000c;
        public static int MapAttrs_liteMode = 0x0000000d;
        public static int MapAttrs_mapId = 0x0000000e;
        public static int MapAttrs_mapType = 0x0000000f;
        public static int MapAttrs_uiCompass = 0x00000010;
        public static int MapAttrs_uiMapToolbar = 0x00000011;
        public static int MapAttrs_uiRotateGestures = 0x00000012;
        public static int MapAttrs_uiScrollGestures = 0x00000013;
        public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000014;
        public static int MapAttrs_uiTiltGestures = 0x00000015;
        public static int MapAttrs_uiZoomControls = 0x00000016;
        public static int MapAttrs_uiZoomGestures = 0x00000017;
        public static int MapAttrs_useViewLifecycle = 0x00000018;
        public static int MapAttrs_zOrderOnTop = 0x00000019;

        private styleable() {
        }
    }

    private R() {
    }
}
