package com.selletec.t2tdriver.bean;

/**
 * Answer to a registration-information request.
 */
public class RegisterInfoBean extends BaseBean {
}
