package xyz.valnelix.imageradiobutton;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static int girbImage = 0x7f040257;
        public static int girbPressedBackgroundDrawable = 0x7f040258;
        public static int girbPressedImageTint = 0x7f040259;
        public static int girbPressedTextColor = 0x7f04025a;
        public static int girbText = 0x7f04025b;
        public static int girbUnpressedImageTint = 0x7f04025c;
        public static int girbUnpressedTextColor = 0x7f04025d;
        public static int grgRadioButtonCheckedId = 0x7f040260;
    }

    public static final class drawable {

        private drawable() {}

        public static int background_pressed = 0x7f080601;
    }

    public static final class font {

        private font() {}

        public static int muli = 0x7f090005;
    }

    public static final class id {

        private id() {}

        public static int image_i = 0x7f0a02cc;
        public static int text_t = 0x7f0a05d5;
    }

    public static final class layout {

        private layout() {}

        public static int image_radio_button = 0x7f0d00d0;
    }

    public static final class styleable {

        private styleable() {}

        public static int[] GravityImageRadioButton = new int[]{ 
                0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d };;

        public static int GravityImageRadioButton_girbImage = 0;
        public static int GravityImageRadioButton_girbPressedBackgroundDrawable = 1;
        public static int GravityImageRadioButton_girbPressedImageTint = 2;
        public static int GravityImageRadioButton_girbPressedTextColor = 3;
        public static int GravityImageRadioButton_girbText = 4;
        public static int GravityImageRadioButton_girbUnpressedImageTint = 5;
        public static int GravityImageRadioButton_girbUnpressedTextColor = 6;

        public static int[] GravityRadioGroup = new int[]{ 0x7f040260 };;
        public static int GravityRadioGroup_grgRadioButtonCheckedId = 0;
    }
}
