/*
 * Scanned-code result split into a command enum and a parameter object; read-only, with nulls
 * where parts are missing.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 扫码内容 command + param 的解析结果。
 */
public class DecodeQrBean {
    private Command command;
    private ParamBean param;

    public Command getCommand() {
        return command;
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Only these three values exist, so callers can switch over it but must also handle null.
     */
    public enum Command {
        LOGIN, PERSONAL, SPREAD
    }

    public static class ParamBean {
        private String str;
        private String accId;
        private int id;
        /**
         * A boxed Long, so it can be null when absent, unlike the primitive id, which reads 0.
         */
        private Long source;

        public String getStr() {
            return str;
        }

        public String getAccId() {
            return accId;
        }

        public int getId() {
            return id;
        }

        public Long getSource() {
            return source;
        }
    }
}
