package com.selletec.t2tdriver.bean;

/**
 * One car type of a service category: its id, name, seats and passengers.
 */
public class CarTypeBean {
    public String id;
    public String name;
    public String seat;
    public String people;

    public CarTypeBean(String id, String name, String seat, String people) {
        this.id = id;
        this.name = name;
        this.seat = seat;
        this.people = people;
    }
}
