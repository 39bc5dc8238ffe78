/*
 * Read-only response wrapper whose data object holds versions, popFlag, forceFlag, updateMessage
 * and downUrl, all filled by deserialization since there are no setters.
 */
package com.garnetor.mall.old.bean;

/**
 * 版本更新信息
 */
public class UpdateBean {

    /**
     * Null when the response has no data object, so callers must check it before reading
     * getData().getVersions().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versions;
        private boolean popFlag;
        private boolean forceFlag;
        private String updateMessage;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        public boolean getPopFlag() {
            return popFlag;
        }

        public boolean getForceFlag() {
            return forceFlag;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
