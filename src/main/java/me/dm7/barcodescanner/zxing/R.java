package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {}
    
    public static final class color {
        public static final int viewfinder_border = 2131100527;
        public static final int viewfinder_laser = 2131100528;
        public static final int viewfinder_mask = 2131100529;

        private color() {}

    }

    public static final class id {
        public static final int camera_preview = 2131296707;
        public static final int view_finder_view = 2131299200;

        private id() {}
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131361823;
        public static final int viewfinder_border_width = 2131361824;

        private integer() {}
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131493472;

        private layout() {}
    }
}
