package com.pelrinix;

public final class R {

    public static final class attr {
        
        public static final int ball_left_drawable=0x7f040045;
        
        public static final int ball_left_solid_color=0x7f040046;
        
        public static final int ball_left_stroke_color=0x7f040047;
        
        public static final int ball_radius_size=0x7f040048;
        
        public static final int ball_right_drawable=0x7f040049;
        
        public static final int ball_right_solid_color=0x7f04004a;
        
        public static final int ball_right_stroke_color=0x7f04004b;
        
        public static final int ball_stroke_size=0x7f04004c;
        
        public static final int pb_height=0x7f04021b;
        
        public static final int pb_within_color=0x7f04021c;
        
        public static final int pb_without_color=0x7f04021d;
        
        public static final int text_left_num=0x7f040355;
        
        public static final int text_min_unit=0x7f040356;
        
        public static final int text_right_num=0x7f040358;
        
        public static final int text_units=0x7f04035a;
    }
    public static final class styleable {
        public static final int[] BidirectionalSeekBar = { 0x7f040045,
        0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a,
        0x7f04004b, 0x7f04004c, 0x7f04021b, 0x7f04021c, 0x7f04021d,
        0x7f040355, 0x7f040356, 0x7f040358, 0x7f04035a };
        
        public static final int BidirectionalSeekBar_ball_left_drawable = 0;
        
        public static final int BidirectionalSeekBar_ball_left_solid_color = 1;
        
        public static final int BidirectionalSeekBar_ball_left_stroke_color = 2;
        
        public static final int BidirectionalSeekBar_ball_radius_size = 3;
        
        public static final int BidirectionalSeekBar_ball_right_drawable = 4;
        
        public static final int BidirectionalSeekBar_ball_right_solid_color = 5;
        
        public static final int BidirectionalSeekBar_ball_right_stroke_color = 6;
        
        public static final int BidirectionalSeekBar_ball_stroke_size = 7;
        
        public static final int BidirectionalSeekBar_pb_height = 8;
        
        public static final int BidirectionalSeekBar_pb_within_color = 9;
        
        public static final int BidirectionalSeekBar_pb_without_color = 10;
        
        public static final int BidirectionalSeekBar_text_left_num = 11;
        
        public static final int BidirectionalSeekBar_text_min_unit = 12;
        
        public static final int BidirectionalSeekBar_text_right_num = 13;
        
        public static final int BidirectionalSeekBar_text_units = 14;
    }
}
