package com.selletec.t2tdriver.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for amounts and distances.
 */
public class UserInfo {

    /** Two decimals, rounded half up: "12.345" gives "12.35", "3" gives "3.00". */
    public static String decimalFormatTwo(String number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
