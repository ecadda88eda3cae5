/*
 * Holds one page of wallet income records with a page count; both fields are read-only here.
 */
package com.obsalor.xdpx.view.activity.my.wallet.adapter;

import java.util.List;

public class Wallerlistbean {
    private int pages;
    private List<WalletincomeBean> records;

    public int getPages() {
        return pages;
    }

    public List<WalletincomeBean> getRecords() {
        return records;
    }
}
