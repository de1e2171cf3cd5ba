/*
 * Holds an order offered to the driver, exposed only through getters with no setters. Departure
 * and destination each come as a raw value plus a separate display name, and appoint_time stays a
 * string so that "0" can be compared directly.
 */
package com.selletec.t2tdriver.bean;

/**
 * An order offered to the driver; appoint_time is "0" for an immediate order, else the booked
 * time in seconds.
 */
public class PushOrderBean {
    /**
     * order_id is the int that order calls such as reject, next, close and detail take as orderId.
     */
    private int order_id;
    private int car_type;
    private String appoint_time;
    private String departure;
    private String departure_name;
    private String destination;
    private String destination_name;
    private double order_distance;
    private double tip_fee;

    public int getOrder_id() {
        return order_id;
    }

    public int getCar_type() {
        return car_type;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getDeparture() {
        return departure;
    }

    public String getDeparture_name() {
        return departure_name;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_name() {
        return destination_name;
    }

    public double getOrder_distance() {
        return order_distance;
    }

    public double getTip_fee() {
        return tip_fee;
    }
}
