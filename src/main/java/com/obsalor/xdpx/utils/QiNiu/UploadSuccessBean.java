package com.obsalor.xdpx.utils.QiNiu;

import java.util.List;

/**
 * The images of a finished upload, each with its url.
 */
public class UploadSuccessBean {
    private List<LocalNetBean> list;

    public UploadSuccessBean(List<LocalNetBean> list) {
        this.list = list;
    }

    public List<LocalNetBean> getList() {
        return list;
    }
}
