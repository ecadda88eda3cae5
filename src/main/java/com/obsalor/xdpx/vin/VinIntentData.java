/*
 * Holds a VIN string, an integer `from` value, an image string, a session id and a session type as
 * one Serializable object. The constructor sets all five, and each can then be read or replaced
 * through its own getter and setter.
 */
package com.obsalor.xdpx.vin;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class VinIntentData implements Serializable {
    private String vin;
    private int from;
    private String image;
    /**
     * Kept under this spelling so the getter and setter names match it.
     */
    private String seesionid;
    /**
     * Java enums serialize by name, so this field does not block serialization of the whole
     * object.
     */
    private SessionTypeEnum sessionType;

    /**
     * No argument is checked, so any of the four reference values may be null, and the getters
     * return exactly what was passed.
     */
    public VinIntentData(String vin, int from, String image, String seesionid,SessionTypeEnum sessionType) {
        this.vin = vin;
        this.from = from;
        this.image = image;
        this.seesionid = seesionid;
        this.sessionType = sessionType;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSeesionid() {
        return seesionid;
    }

    public void setSeesionid(String seesionid) {
        this.seesionid = seesionid;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }
}
