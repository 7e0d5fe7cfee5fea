/*
 * Wraps one boolean flag, isLand, set by the constructor and replaceable through setLand.
 */
package mivador.teward.event;

public class FramEvent {


    public FramEvent(boolean isLand) {
        this.isLand=isLand;
    }

    private boolean isLand;

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

}
