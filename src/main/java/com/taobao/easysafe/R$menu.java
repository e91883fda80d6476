package com.taobao.easysafe;

/**
 * Menu resource ids use type 0x0E. For example, 2131623936 is 0x7F0E0000, entry 0.
 */
public final class R$menu {
    public static final int menu_contact = 2131623936;
    public static final int menu_intercept_phone = 2131623937;
    public static final int menu_intercept_sms = 2131623938;
    public static final int menu_interrupt = 2131623939;
    public static final int menu_phone_clean = 2131623940;
    public static final int menu_product_introduce = 2131623941;
}
