/*
 * Groups int resource IDs as constants in a nested holder class. Both the outer class and the
 * holder have private constructors, so neither can be instantiated; callers read the fields
 * statically.
 */
package app.core.web.view.manager;

public final class AppResources {

	private AppResources() {
	}

	public static final class ResourceIds {

		public static final int button_back = 2131689588;
		public static final int button_ok = 2131689593;
		public static final int button_cancel = 2131689589;
		public static final int continue_to_leave = 2131689673;
		public static final int app_name = 2131689563;
		public static final int for_action = 2131689758;
		public static final int for_add = 2131689759;
		public static final int for_delete = 2131689760;
		public static final int for_edit = 2131689761;
		public static final int for_more = 2131689763;
		public static final int for_search = 2131689764;
		public static final int for_share = 2131689765;
		public static final int for_upload = 2131689767;
		public static final int for_leave = 2131689762;
		public static final int for_stay = 2131689766;
		public static final int call_js = 2131689596;

		private ResourceIds() {
		}
	}

}
