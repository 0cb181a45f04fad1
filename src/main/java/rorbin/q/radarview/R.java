package rorbin.q.radarview;

public final class R {

    public static final class attr {
        public static final int center_text = 2130968703;
        public static final int center_text_color = 2130968704;
        public static final int center_text_size = 2130968705;
        public static final int layer_line_color = 2130969081;
        public static final int layer_line_width = 2130969082;
        public static final int max_value = 2130969201;
        public static final int radar_layer = 2130969275;
        public static final int radar_line_color = 2130969276;
        public static final int radar_line_enable = 2130969277;
        public static final int radar_line_width = 2130969278;
        public static final int rotation_enable = 2130969324;
        public static final int vertex_icon_margin = 2130969741;
        public static final int vertex_icon_position = 2130969742;
        public static final int vertex_icon_size = 2130969743;
        public static final int vertex_line_color = 2130969744;
        public static final int vertex_line_width = 2130969745;
        public static final int vertex_text = 2130969746;
        public static final int vertex_text_color = 2130969747;
        public static final int vertex_text_offset = 2130969748;
        public static final int vertex_text_size = 2130969749;
        public static final int web_mode = 2130969756;

        private attr() {
        }
    }

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131623976;

        private string() {
        }
    }

    public static final class id {
        public static final int bottom = 2131296370;
        public static final int center = 2131296397;
        public static final int circle = 2131296410;
        public static final int left = 2131296860;
        public static final int polygon = 2131297099;
        public static final int right = 2131297149;
        public static final int top = 2131297452;

        private id() {
        }
    }

    public static final class styleable {
        public static final int RadarView_center_text = 0;
        public static final int RadarView_center_text_color = 1;
        public static final int RadarView_center_text_size = 2;
        public static final int RadarView_layer_line_color = 3;
        public static final int RadarView_layer_line_width = 4;
        public static final int RadarView_max_value = 5;
        public static final int RadarView_radar_layer = 6;
        public static final int RadarView_radar_line_color = 7;
        public static final int RadarView_radar_line_enable = 8;
        public static final int RadarView_radar_line_width = 9;
        public static final int RadarView_rotation_enable = 10;
        public static final int RadarView_vertex_icon_margin = 11;
        public static final int RadarView_vertex_icon_position = 12;
        public static final int RadarView_vertex_icon_size = 13;
        public static final int RadarView_vertex_line_color = 14;
        public static final int RadarView_vertex_line_width = 15;
        public static final int RadarView_vertex_text = 16;
        public static final int RadarView_vertex_text_color = 17;
        public static final int RadarView_vertex_text_offset = 18;
        public static final int RadarView_vertex_text_size = 19;
        public static final int RadarView_web_mode = 20;
        public static final int[] RadarView = {2130968703, 2130968704, 2130968705, 2130969081, 2130969082, 2130969201, 2130969275, 2130969276, 2130969277, 2130969278, 2130969324, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969756};

        private styleable() {
        }
    }
}
