package com.selletec.t2tdriver.bean;

/**
 * One car type of a service category: its id, name, seats and passengers.
 */
public class CarTypeBean {
    public String id;
    public String name;
    public String seat;
    public String peopel;

    public CarTypeBean(String id, String name, String seat, String peopel) {
        this.id = id;
        this.name = name;
        this.seat = seat;
        this.peopel = peopel;
    }
}
