package com.itheima.wheelpicker;

public final class R {
    private R() {}

    public static final class array {
        public static final int WheelArrayDefault = 0x7f030000;
        public static final int WheelArrayWeek = 0x7f030001;

        private array() {}
    }

    public static final class attr {
        public static final int wheel_atmospheric = 0x7f04032e;
        public static final int wheel_curtain = 0x7f04032f;
        public static final int wheel_curtain_color = 0x7f040330;
        public static final int wheel_curved = 0x7f040331;
        public static final int wheel_cyclic = 0x7f040332;
        public static final int wheel_data = 0x7f040333;
        public static final int wheel_indicator = 0x7f040334;
        public static final int wheel_indicator_color = 0x7f040335;
        public static final int wheel_indicator_size = 0x7f040336;
        public static final int wheel_item_align = 0x7f040337;
        public static final int wheel_item_space = 0x7f040338;
        public static final int wheel_item_text_color = 0x7f040339;
        public static final int wheel_item_text_size = 0x7f04033a;
        public static final int wheel_maximum_width_text = 0x7f04033b;
        public static final int wheel_maximum_width_text_position = 0x7f04033c;
        public static final int wheel_same_width = 0x7f04033d;
        public static final int wheel_selected_item_position = 0x7f04033e;
        public static final int wheel_selected_item_text_color = 0x7f04033f;
        public static final int wheel_visible_item_count = 0x7f040340;

        private attr() {}
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 0x7f070000;
        public static final int WheelItemSpace = 0x7f070002;
        public static final int WheelItemTextSize = 0x7f070003;
        public static final int WheelMargins = 0x7f070005;

        private dimen() {}
    }

    public static final class id {
        public static final int center = 0x7f090094;
        public static final int left = 0x7f090167;
        public static final int right = 0x7f09021c;
        public static final int wheel_date_picker_day = 0x7f09047c;
        public static final int wheel_date_picker_day_tv = 0x7f09047d;
        public static final int wheel_date_picker_month = 0x7f09047e;
        public static final int wheel_date_picker_month_tv = 0x7f09047f;
        public static final int wheel_date_picker_year = 0x7f090480;
        public static final int wheel_date_picker_year_tv = 0x7f090481;

        private id() {}
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 0x7f0c0145;

        private layout() {}
    }

    public static final class string {
        public static final int Day = 0x7f0f0000;
        public static final int Month = 0x7f0f0001;
        public static final int Year = 0x7f0f0002;

        private string() {}
    }

    public static final class styleable {
        public static final int WheelPicker_currentItemPosition = 0;
        public static final int WheelPicker_halfVisibleItemCount = 1;
        public static final int WheelPicker_indicatorText = 2;
        public static final int WheelPicker_indicatorTextColor = 3;
        public static final int WheelPicker_indicatorTextSize = 4;
        public static final int WheelPicker_itemHeightSpace = 5;
        public static final int WheelPicker_itemMaximumWidthText = 6;
        public static final int WheelPicker_itemTextColor = 7;
        public static final int WheelPicker_itemTextSize = 8;
        public static final int WheelPicker_itemWidthSpace = 9;
        public static final int WheelPicker_selectedTextColor = 10;
        public static final int WheelPicker_selectedTextSize = 11;
        public static final int WheelPicker_textGradual = 12;
        public static final int WheelPicker_wheelCurtain = 13;
        public static final int WheelPicker_wheelCurtainBorder = 14;
        public static final int WheelPicker_wheelCurtainBorderColor = 15;
        public static final int WheelPicker_wheelCurtainColor = 16;
        public static final int WheelPicker_wheelCyclic = 17;
        public static final int WheelPicker_wheel_atmospheric = 18;
        public static final int WheelPicker_wheel_curtain = 19;
        public static final int WheelPicker_wheel_curtain_color = 20;
        public static final int WheelPicker_wheel_curved = 21;
        public static final int WheelPicker_wheel_cyclic = 22;
        public static final int WheelPicker_wheel_data = 23;
        public static final int WheelPicker_wheel_indicator = 24;
        public static final int WheelPicker_wheel_indicator_color = 25;
        public static final int WheelPicker_wheel_indicator_size = 26;
        public static final int WheelPicker_wheel_item_align = 27;
        public static final int WheelPicker_wheel_item_space = 28;
        public static final int WheelPicker_wheel_item_text_color = 29;
        public static final int WheelPicker_wheel_item_text_size = 30;
        public static final int WheelPicker_wheel_maximum_width_text = 31;
        public static final int WheelPicker_wheel_maximum_width_text_position = 32;
        public static final int WheelPicker_wheel_same_width = 33;
        public static final int WheelPicker_wheel_selected_item_position = 34;
        public static final int WheelPicker_wheel_selected_item_text_color = 35;
        public static final int WheelPicker_wheel_visible_item_count = 36;
        public static final int WheelPicker_zoomInSelectedItem = 37;
        public static final int[] WheelPicker = new int[] {
                0x7f0400d9,
                0x7f040146,
                0x7f040161,
                0x7f040162,
                0x7f040163,
                0x7f040169,
                0x7f04016f,
                0x7f040175,
                0x7f040176,
                0x7f040177,
                0x7f04026c,
                0x7f04026d,
                0x7f0402f4,
                0x7f040329,
                0x7f04032a,
                0x7f04032b,
                0x7f04032c,
                0x7f04032d,
                0x7f04032e,
                0x7f04032f,
                0x7f040330,
                0x7f040331,
                0x7f040332,
                0x7f040333,
                0x7f040334,
                0x7f040335,
                0x7f040336,
                0x7f040337,
                0x7f040338,
                0x7f040339,
                0x7f04033a,
                0x7f04033b,
                0x7f04033c,
                0x7f04033d,
                0x7f04033e,
                0x7f04033f,
                0x7f040340,
                0x7f040379
        };

        private styleable() {}
    }
}
