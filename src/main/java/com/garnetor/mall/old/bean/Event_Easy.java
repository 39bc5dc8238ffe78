/*
 * Event object carrying one int, xuanze, fixed by its constructor.
 */
package com.garnetor.mall.old.bean;

public class Event_Easy {

    public int xuanze;


    public Event_Easy(int axuanze){
        xuanze=axuanze;
    }
}
