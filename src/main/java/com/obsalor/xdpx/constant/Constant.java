/*
 * Keeps process-wide static state: the shared brand list and fields describing an available new
 * version. getBrandList hands out a deep copy of brandList, so a caller can change its copy
 * without touching the shared list.
 */
package com.obsalor.xdpx.constant;

import com.obsalor.xdpx.requst.requstEntity.DealerBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Constant {
    //获取品牌列表
    public static ArrayList<DealerBean.DataBean> brandList = new ArrayList<>();
    public static boolean HAS_NEW_VERSION;
    public static String NEW_VERSION_URL;
    public static String NEW_VERSION_NAME;
    public static ArrayList<DealerBean.DataBean> getBrandList() {
        try {
            return (ArrayList<DealerBean.DataBean>) deepCopy(brandList);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies by writing the whole list through Java serialization into a byte array and reading it
     * back. The list and every element must therefore be serializable, or an IOException is
     * thrown, which getBrandList turns into null.
     */
    public static  <T> List<T> deepCopy(List<T> src) throws IOException,
            ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(
                byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }
}
