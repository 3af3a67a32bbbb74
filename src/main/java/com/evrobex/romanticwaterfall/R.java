package com.evrobex.romanticwaterfall;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background=0x7F050000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher=0x7F090000;
        public static int ic_launcher_foreground=0x7F090001;
        public static int ic_launcher_round=0x7F090002;
    }

    public static final class string {
        private string() {}

        public static int ProVersionPackage=0x7F0B002D;
        public static int WallpaperDescription=0x7F0B002F;
        public static int WallpaperName=0x7F0B0030;
    }

    public static final class xml {
        private xml() {}

        public static int wallpaper=0x7F0E0002;
    }
}
