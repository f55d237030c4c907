package com.wellebex.net;

public final class R {


    public static final class bool {

        /**
         * 开启、关闭服务器交互加密
         */
        public static final int wellebex_app_net_encrypt_switch = 2131296273;

        /**
         * dns解析开关
         */
        public static final int wellebex_app_net_dns_switch = 2131296272;

        /**
         * 是否双向认证
         */
        public static final int wellebex_app_net_ssl_mutual = 2131296274;
        /**
         * 是否默认信任所有证书 true表示 信任
         */
        public static final int wellebex_app_net_ssl_trust = 2131296275;

    }


    public static final class string {

        /**
         * 网络框架发生错误时的提示文字
         */
        public static final int hundusn_app_net_error_toast = 2131166746;

        /**
         * 加密对称解密密钥
         */
        public static final int wellebex_app_net_des_key = 2131165230;

        /**
         * 加密对称解密向量
         */

        public static final int wellebex_app_net_des_iv = 2131165229;

        /**
         * 自定义解析
         */
        public static final int wellebex_app_json_parser = 2131165226;

        /**
         * dns私有服务地址
         */
        public static final int wellebex_app_net_dns_server = 2131165231;

        /**
         * 双向认证密码
         */
        public static final int wellebex_app_net_ssl_mutual_psw = 2131165232;

        /**
         * session管理
         */
        public static final int wellebex_app_session_manager = 2131165238;

    }

    public static final class raw {

        /**
         * 双向认证客户端
         */
        public static final int client = 2131099649;
        /**
         * 双向认证服务端
         */
        public static final int sever = 2131099657;
    }

}
