package com.selletec.t2tdriver.bean;

/**
 * Every server answer: {"code": true|false, "msg": "...", "data": ...}.
 */
public class BaseBean {
    private boolean code;
    private String msg;

    public boolean isCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
