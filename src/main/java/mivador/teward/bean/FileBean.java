package mivador.teward.bean;

/**
 * Reply of the screenshot upload host, read with fastjson.
 */
public class FileBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Setters are kept because fastjson fills the object through them.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
