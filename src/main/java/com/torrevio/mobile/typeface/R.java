package com.torrevio.mobile.typeface;

public final class R {

	public static final class attr {
		public static final int customTypeface = 0x7f010080;
		public static final int typefaceViewStyle = 0x7f010081;
	}

	public static final class drawable {
		public static final int icon = 0x7f0200ac;
	}

	public static final class string {
		public static final int app_name = 0x7f08005f;
		public static final int hello = 0x7f08006c;
	}

	public static final class style {
		public static final int TypefaceView = 0x7f0c0091;
	}

	public static final class styleable {
		public static final int[] TypeFaceView = { 0x7f010080 };
		public static final int TypeFaceView_customTypeface = 0;
	};

}
