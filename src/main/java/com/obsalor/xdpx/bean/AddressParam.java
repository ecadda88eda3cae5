/*
 * Carries a chosen address between Android components as a Parcelable: province, city and region
 * names with their ids, the coordinates, and a free-text address. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The platform uses CREATOR to rebuild the
 * object.
 */
package com.obsalor.xdpx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressParam implements Parcelable {

    public String provinceName; ///省名称
    public String provinceId; //省Id
    public String cityName;   //城市名称
    public String cityId;     //城市Id
    public String regionName; //地域名称
    public String regionId;   //地域 id
    public double latitude;

    public double longitude;
    public String address;

    /**
     * This order is the wire format: the Parcel constructor reads back in exactly this sequence. A
     * new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceName);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityName);
        dest.writeString(this.cityId);
        dest.writeString(this.regionName);
        dest.writeString(this.regionId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
    }

    public AddressParam() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Any mismatch would shift every later
     * value, for example a double read where a string was written.
     */
    protected AddressParam(Parcel in) {
        this.provinceName = in.readString();
        this.provinceId = in.readString();
        this.cityName = in.readString();
        this.cityId = in.readString();
        this.regionName = in.readString();
        this.regionId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are held.
        return 0;
    }

    /**
     * The platform looks this static field up by the name CREATOR when it rebuilds the object.
     */
    public static final Parcelable.Creator<AddressParam> CREATOR = new Parcelable.Creator<AddressParam>() {
        @Override
        public AddressParam createFromParcel(Parcel source) {
            return new AddressParam(source);
        }

        @Override
        public AddressParam[] newArray(int size) {
            return new AddressParam[size];
        }
    };
}
