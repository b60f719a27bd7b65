/*
 * Plain mutable holder with no validation; the strings stay null and id stays 0 until their
 * setters run. Each getter returns exactly what its setter last stored.
 */
package com.midedor.ane.ANEPomelo;

/**
 * Carries the arguments of one call from PomeloThreadHandler to PomeloClientHandler.
 */
public class PomeloEntity {

    private String url;
    private String route;
    private String msg;
    private int id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
