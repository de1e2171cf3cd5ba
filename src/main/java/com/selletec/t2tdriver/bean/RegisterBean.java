package com.selletec.t2tdriver.bean;

/**
 * Answer to registration: the new driver's id.
 */
public class RegisterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int driver_id;

        public int getDriver_id() {
            return driver_id;
        }
    }
}
