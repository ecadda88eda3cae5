/*
 * Carries one showInputPanel flag, fixed at construction and read back through isShowInputPanel.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class TranspondBean {
    private boolean showInputPanel;

    public TranspondBean(boolean showInputPanel) {
        this.showInputPanel = showInputPanel;
    }

    public boolean isShowInputPanel() {
        return showInputPanel;
    }
}
