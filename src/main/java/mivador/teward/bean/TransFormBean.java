package mivador.teward.bean;

/**
 * A choice in the operator / network dialog.
 */
public class TransFormBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Nothing here keeps choices exclusive. Clearing the other entries is up to the caller.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
