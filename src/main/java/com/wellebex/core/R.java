package com.wellebex.core;

public final class R {

	public static final class raw {
		public static final int hsinject = 0x7f060002;
	}
	
	public static final class string {
		public static final int wellebex_app_db_name = 0x7f07001d;
		
		public static final int wellebex_app_extra_application = 0x7f070022;
		public static final int wellebex_app_http_manager = 0x7f070027;
		public static final int wellebex_app_server_manager = 0x7f070035;
	}
	
	public static final class integer {
		public static final int wellebex_app_db_version = 0x7f0b0005;
	}
}
