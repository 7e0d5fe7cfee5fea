/*
 * Carries a single boolean flag, isLand, set when built and changeable through setLand.
 */
package mivador.teward.event;

public class LanTypeEvent {


    public LanTypeEvent(boolean isLand) {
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
