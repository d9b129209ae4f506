package me.dm7.barcodescanner.zxing;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int viewfinder_border = 0x7f060168;
        public static final int viewfinder_laser = 0x7f060169;
        public static final int viewfinder_mask = 0x7f06016a;

        private color() {
        }

    }

    public static final class id {
        public static final int camera_preview = 0x7f090093;
        public static final int view_finder_view = 0x7f090578;

        private id() {
        }

    }

    public static final class integer {
        public static final int viewfinder_border_length = 0x7f0a0016;
        public static final int viewfinder_border_width = 0x7f0a0017;

        private integer() {
        }

    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 0x7f0c007e;

        private layout() {
        }

    }
}
